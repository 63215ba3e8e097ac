package permission

import android.content.pm.PackageManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Runs what needs a runtime permission: at once when it is granted, otherwise after asking for it
 * (the fragment's onRequestPermissionsResult gets the answer under [requestCode]). When the system
 * says the member should be told why, the [rationale] is shown first.
 */
object PermissionRequester {

    fun request(fragment: Fragment, permission: String, requestCode: Int, @StringRes rationale: Int, granted: () -> Unit) {
        val context = fragment.requireContext()
        when {
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED -> granted()
            fragment.shouldShowRequestPermissionRationale(permission) ->
                AlertDialog.Builder(context)
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok) { _, _ -> fragment.requestPermissions(arrayOf(permission), requestCode) }
                    .show()
            else -> fragment.requestPermissions(arrayOf(permission), requestCode)
        }
    }
}
