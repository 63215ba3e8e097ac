package app.teasing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The unlimited-mail teasing layer, as the profile and conversation screens show it to a member
 * who may not write yet: its default texts, and the positive button that runs the screen's action
 * and closes the layer.
 */
@RunWith(RobolectricTestRunner::class)
class TeasingDialogFragmentTest {

    @Test
    fun theLayerShowsItsTextsAndThePositiveButtonRunsTheActionAndCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val teasing = TeasingDialogFragment.newInstance(TeasingModes.MODE_DEFAULT, "Ines")
        var acted = false
        teasing.positiveAction = { acted = true }
        teasing.show(activity.supportFragmentManager, TeasingDialogFragment.UNLIMITED_MAIL_DIALOG_TAG)
        shadowOf(Looper.getMainLooper()).idle()

        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        val texts = texts(teasing.requireView())
        assertTrue(texts.toString(), "Write without limits" in texts && "Get a pass to write to Ines and to all the members you like." in texts)

        teasing.requireView().findViewById<View>(design.R.id.panel_primary_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(acted)
        assertFalse(teasing.isAdded)
    }
}
