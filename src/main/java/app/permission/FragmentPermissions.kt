/*
 * Fragment helpers that run an action when a runtime permission is already held, or request the
 * permission otherwise. When Android says a rationale should be shown, they first show a titled
 * dialog.
 */
package app.permission

import android.app.AlertDialog
import android.content.pm.PackageManager
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat

/**
 * Runs [action] if [permission] is granted, otherwise requests it.
 * Does nothing while the fragment has no context.
 */
fun Fragment.runWithPermission(
    permission: String,
    requestCode: Int,
    @StringRes titleRes: Int,
    action: () -> Unit = {}
) {
    val granted = checkPermission(permission)
    if (granted != null) {
        // When the permission is missing, action does not run here. The grant arrives later
        // through the fragment's permission result callback, under requestCode.
        if (granted) action() else requestPermissionForResult(permission, requestCode, titleRes)
    }
}

fun Fragment.checkPermission(permission: String): Boolean? =
    context?.let {
        ContextCompat.checkSelfPermission(
            it,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

fun Fragment.requestPermissionForResult(
    permission: String,
    requestCode: Int,
    @StringRes titleRes: Int
) {
    // With a rationale, the request waits for the OK button, so dismissing the dialog requests
    // nothing.
    if (shouldShowRequestPermissionRationale(permission)) {
        AlertDialog.Builder(context)
            .setTitle(titleRes)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                requestPermissions(arrayOf(permission), requestCode)
            }
            .create()
            .show()
    } else {
        requestPermissions(arrayOf(permission), requestCode)
    }
}
