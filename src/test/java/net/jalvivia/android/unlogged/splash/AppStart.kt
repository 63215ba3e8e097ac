package net.jalvivia.android.unlogged.splash

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.R
import app.config.RemoteConfigHelper
import java.io.File
import locator.ServiceLocator
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity, run until it starts
 * the next screen, which is resolved through the manifest's intent filters and started in turn.
 */
object AppStart {

    val app: Application get() = RuntimeEnvironment.getApplication()

    fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** Runs the launcher activity until it starts another screen; returns that intent. */
    fun runLauncher(timeoutMs: Long = 20_000): Intent {
        val launch = launcherIntent()
        Robolectric.buildActivity(activityClass(launch.component!!.className), launch).setup()
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            acceptConsentBanner()
            Thread.sleep(20)
        }
        error("the launcher started no other screen within $timeoutMs ms")
    }

    /** Answers the consent banner as a user would, with its positive button. */
    private fun acceptConsentBanner() {
        val dialog = ShadowDialog.getLatestDialog() as? AlertDialog ?: return
        if (dialog.isShowing) dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** The activity that the manifest gives the intent to. */
    fun resolve(intent: Intent): String = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name

    fun start(intent: Intent): Activity {
        val activity = Robolectric.buildActivity(activityClass(resolve(intent)), intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The launcher run past the splash, its configuration step taken as done: the activity it leads to (the landing). */
    fun openLanding(): androidx.fragment.app.FragmentActivity {
        val landing = runLauncher()
        ServiceLocator.get(RemoteConfigHelper::class.java).setReady(true)
        return start(landing) as androidx.fragment.app.FragmentActivity
    }

    /** On the [landing], opens the login form, types [email] and [password] and taps its login button. */
    fun logIn(landing: Activity, email: String, password: String) {
        fun tap(id: Int) { landing.findViewById<View>(id).performClick(); shadowOf(Looper.getMainLooper()).idle() }
        tap(R.id.login_button)
        landing.findViewById<android.widget.EditText>(R.id.email_edit_text).setText(email)
        landing.findViewById<android.widget.EditText>(R.id.password_edit_text).setText(password)
        tap(R.id.login_button)
    }

    /** Taps [toolbar]'s navigation (up) button. */
    fun tapUp(toolbar: androidx.appcompat.widget.Toolbar) {
        (0 until toolbar.childCount).map(toolbar::getChildAt).single { it is android.widget.ImageButton }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts on screen, in view order. */
    fun texts(activity: Activity): List<String> {
        val found = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) found += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found
    }

    /** Draws the window into a PNG (needs @GraphicsMode(NATIVE)). */
    fun screenshot(activity: Activity, file: File): File {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    @Suppress("UNCHECKED_CAST")
    private fun activityClass(name: String) = Class.forName(name) as Class<Activity>
}
