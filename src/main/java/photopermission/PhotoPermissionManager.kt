/*
 * Checks and requests camera and storage-read permissions for a ChoosePhotoFragment. The check
 * methods ask ContextCompat whether the permission is granted. The request methods go through the
 * fragment's requestPermissions, so the result arrives in that fragment's permission callback
 * under the given request code.
 */
package photopermission

import android.Manifest
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import app.choosephoto.dialog.ChoosePhotoFragment

class PhotoPermissionManager(private val fragment: ChoosePhotoFragment) {

    fun hasCameraPermission(): Boolean {
        // Returns false rather than failing when the fragment has no context, for example before
        // it is attached or after it is detached.
        return fragment.context?.let { context ->
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        } ?: false
    }

    fun hasStoragePermission(): Boolean {
        return fragment.context?.let { context ->
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        } ?: false
    }

    fun requestCameraPermission(requestCode: Int) {
        // When the system says a rationale is due, the request is made only after the fragment's
        // rationale callback runs; otherwise it is made at once.
        if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            fragment.showPermissionRationale {
                fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), requestCode)
            }
        } else {
            fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), requestCode)
        }
    }

    fun requestStoragePermission(requestCode: Int) {
        if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            fragment.showCameraRationale {
                fragment.requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), requestCode)
            }
        } else {
            fragment.requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), requestCode)
        }
    }
}
