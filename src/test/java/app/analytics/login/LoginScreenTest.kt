package app.analytics.login

import android.os.Looper
import android.view.View
import android.widget.EditText
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Log in (job 4) through the login screen, on the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class LoginScreenTest {

    @After
    fun close() = LoggedIn.close()

    /** A refused login locks the form under its error; Retry unlocks it, and the corrected password logs her in. */
    @Test
    fun afterAWrongPasswordTheMemberTriesAgain() {
        val activity = AppStart.openLanding()
        fun tap(id: Int) { activity.findViewById<View>(id).performClick(); shadowOf(Looper.getMainLooper()).idle() }
        tap(app.R.id.login_button)
        val email = activity.findViewById<EditText>(app.R.id.email_edit_text)
        val password = activity.findViewById<EditText>(app.R.id.password_edit_text)
        // The password box says what checking it does: checked, it hides the password; unchecked, the password shows.
        val hide = activity.findViewById<android.widget.CheckBox>(app.R.id.password_toggle)
        fun masked() = password.inputType and android.text.InputType.TYPE_MASK_VARIATION == android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
        assertTrue(hide.text.toString() == "Hide" && hide.isChecked && masked())
        LoggedIn.finger(hide)
        assertTrue(!hide.isChecked && !masked())
        email.setText("camille@example.org")
        password.setText("wrong-pass")
        tap(app.R.id.login_button)
        LoggedIn.waitForTexts(activity, "Wrong e-mail or password")

        LoggedIn.tapText(activity.window.decorView, "Retry")
        assertTrue(email.isEnabled && password.isEnabled)
        password.setText("camille-pass")
        tap(app.R.id.login_button)

        LoggedIn.waitFor("the landing closed") { activity.isFinishing }
    }
}
