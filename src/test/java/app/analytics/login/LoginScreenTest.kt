package app.analytics.login

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.discover.DiscoverFragment
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.main.MainActivity
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Log in through the login screen, on the backend replacement; a suspended account reactivated.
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

    /** Her suspended account's login asks to reactivate it; Reactivate logs her in (force), lifting the suspension, onto discover. */
    @Test
    fun aSuspendedMemberReactivatesHerAccountAndLandsOnDiscover() {
        val activity = AppStart.openLanding()
        AppStart.logIn(activity, "sophie@example.org", "sophie-pass")
        fun dialog() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
        LoggedIn.waitFor("the reactivate dialog") { dialog()?.getButton(DialogInterface.BUTTON_POSITIVE)?.text == activity.getString(app.R.string.account_reactivate_button) }
        assertTrue(LoggedIn.member("sophie@example.org").suspended)

        LoggedIn.finger(dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE))

        LoggedIn.waitFor("the landing closed") { activity.isFinishing }
        assertFalse(synchronized(LoggedIn.state) { LoggedIn.member("sophie@example.org").suspended })
        val next = generateSequence { shadowOf(activity).nextStartedActivity }.single { AppStart.resolve(it) == MainActivity::class.java.name }
        assertTrue(LoggedIn.screen(LoggedIn.openMain(next)) is DiscoverFragment)
    }
}
