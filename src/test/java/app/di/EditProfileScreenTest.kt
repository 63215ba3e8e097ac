package app.di

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import api.response.TokenStore
import app.binding4.EditProfileBinding
import app.navigation.AppRouter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.binding2.CriteriaChoiceScreenBinding
import criteria.edit.EditSimpleCriteriaFragment
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.app.ui.dialogs.EditProfileEssayDialogFragment
import net.jalvivia.android.main.MainActivity
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.user.edit.profile.databinding.DialogFragmentEditProfileEssayBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Edit profile (job 19): the Me tab's edit intent (profile-edit) opens EditProfileFragment in
 * MainActivity with the member's description from the backend; a new description typed in the
 * essay editor is saved to the backend and shown on the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class EditProfileScreenTest {

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aNewDescriptionIsSavedToTheProfile() {
        val session = BackendApplication.backend.state.login("camille@example.org", "camille-pass")
        ServiceLocator.get(TokenStore::class.java).setToken(session.enc)
        AppStart.runLauncher()

        val intent = ServiceLocator.get(AppRouter::class.java).preferencesNavigation.editProfile()
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val host = main.supportFragmentManager.findFragmentById(app.R.id.nav_host_fragment) as NavHostFragment
        idleUntil { host.childFragmentManager.primaryNavigationFragment is EditProfileFragment }
        val screen = host.childFragmentManager.primaryNavigationFragment as Fragment
        assertTrue(screen is EditProfileFragment)
        idleUntil { AppStart.texts(main).contains("Hiking on Sundays, cinema on Thursdays.") }
        assertTrue(AppStart.texts(main).toString(), AppStart.texts(main).contains("Hiking on Sundays, cinema on Thursdays."))

        EditProfileBinding.bind(screen.requireView()).editProfileItem9.findViewById<android.view.View>(res.R.id.answer_view).performClick()
        idleUntil { screen.childFragmentManager.fragments.any { it is EditProfileEssayDialogFragment && it.view != null } }
        val editor = screen.childFragmentManager.fragments.single { it is EditProfileEssayDialogFragment }
        val essay = DialogFragmentEditProfileEssayBinding.bind(editor.requireView())
        essay.essayEdit.setText("Climbing on Saturdays, jazz on Fridays.")
        essay.submitButton.performClick()

        val camille = BackendApplication.backend.state.members.values.single { it.email == "camille@example.org" }
        idleUntil { AppStart.texts(main).contains("Climbing on Saturdays, jazz on Fridays.") }
        assertEquals("Climbing on Saturdays, jazz on Fridays.", camille.announce)
        assertTrue(AppStart.texts(main).contains("Climbing on Saturdays, jazz on Fridays."))
    }

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** Job 19: an unanswered question (Sports) opens its single-choice dialog; the picked answer reaches the backend. */
    @Test
    fun anAnswerPickedInItsDialogIsSavedToTheProfile() {
        val session = BackendApplication.backend.state.login("camille@example.org", "camille-pass")
        ServiceLocator.get(TokenStore::class.java).setToken(session.enc)
        AppStart.runLauncher()
        val intent = ServiceLocator.get(AppRouter::class.java).preferencesNavigation.editProfile()
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val host = main.supportFragmentManager.findFragmentById(app.R.id.nav_host_fragment) as NavHostFragment
        idleUntil { (host.childFragmentManager.primaryNavigationFragment?.view?.withText("Sports")) != null }
        val screen = host.childFragmentManager.primaryNavigationFragment as EditProfileFragment

        screen.requireView().withText("Sports")!!.performClick()
        idleUntil { screen.childFragmentManager.fragments.any { it is EditSimpleCriteriaFragment && it.view != null } }
        val dialog = screen.childFragmentManager.fragments.single { it is EditSimpleCriteriaFragment }
        idleUntil { dialog.requireView().withText("Tennis") != null }
        dialog.requireView().withText("Tennis")!!.performClick()
        val choices = CriteriaChoiceScreenBinding.bind(dialog.requireView())
        idleUntil { choices.choiceView.items.any { it.selected } }
        choices.actionButton.performClick()

        val camille = BackendApplication.backend.state.members.values.single { it.email == "camille@example.org" }
        idleUntil { camille.profile["sport"] != null }
        assertEquals(listOf("2"), ((camille.profile["sport"] as Map<*, *>)["values"] as List<*>).map { (it as Map<*, *>)["id"].toString() })
    }
}
