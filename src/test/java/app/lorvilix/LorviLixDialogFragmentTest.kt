package app.lorvilix

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di.EditProfileFragment
import net.jalvivia.android.R
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The record button of the edit profile screen opens the prompt choices dialog,
 * one row per prompt type of the remote config (rows of item_audio_record_choice).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class LorviLixDialogFragmentTest {

    @After
    fun close() = LoggedIn.close()

    private fun View.texts(): List<String> = when {
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun theRecordButtonListsThePromptTypes() {
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.preferencesNavigation.editProfile())
        fun record() = (LoggedIn.screen(main) as? EditProfileFragment)?.view?.findViewById<View>(R.id.prompt_record_button)
        LoggedIn.waitFor("the record button") { record()?.hasOnClickListeners() == true }
        record()!!.performClick()

        val screen = LoggedIn.screen(main) as EditProfileFragment
        fun choices() = screen.childFragmentManager.findFragmentByTag(LorviLixDialogFragment.TAG)?.view?.texts().orEmpty()
        LoggedIn.waitFor("the prompt choices") { "My ideal weekend" in choices() }
        assertTrue(choices().toString(), choices().containsAll(listOf("My ideal weekend", "A quote I love")))
    }
}
