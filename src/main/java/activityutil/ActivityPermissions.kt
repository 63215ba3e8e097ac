package activityutil

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import net.jalvivia.android.app.screen.activities.base.BaseActivity

/**
 * Helpers to guard Activity features with permission and intent checks.
 */

internal fun <B : ViewBinding> Activity.bindActivityView(
    @LayoutRes layoutId: Int,
    viewBindingBind: (view: View) -> B
): B {
    setContentView(layoutId)
    // android.R.id.content is the container that holds the inflated layout, so the binding is made
    // against the layout's root view, its first child.
    return viewBindingBind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
}

internal fun Activity.requestPermissionOrRun(
    permission: String,
    requestCode: Int,
    @StringRes rationaleTitle: Int,
    action: () -> Unit = {}
) {
    // With no action given, a granted permission does nothing; the denied path reports its outcome
    // only through requestCode in the permission result callback.
    if (hasPermission(permission)) action()
    else requestPermission(permission, requestCode, rationaleTitle)
}

/**
 * A BaseActivity may keep a newer intent in currentIntent, for example after onNewIntent, so that
 * one is preferred over intent.
 */
internal fun Activity.getActivityIntent(): Intent? = if (this is BaseActivity) currentIntent else intent

// Its getter would otherwise compile to the same JVM method as getActivityIntent().
@get:JvmName("activityIntentProperty")
internal val Activity.activityIntent: Intent?
    get() = getActivityIntent()

internal fun Activity.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

internal fun Activity.requestPermission(
    permission: String,
    requestCode: Int,
    @StringRes title: Int
) {
    // The rationale dialog only has OK, and dismissing it without tapping OK skips the request
    // entirely.
    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setPositiveButton(android.R.string.ok) { _, _ ->
            ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
        }
        builder.create().show()
    } else {
        ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
    }
}
