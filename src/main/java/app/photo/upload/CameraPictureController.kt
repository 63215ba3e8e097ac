package app.photo.upload

import android.content.pm.PackageManager
import app.choosephoto.dialog.ChoosePhotoFragment
import app.tracker.EventTracker
import choosephoto.PhotoFileManager
import java.io.IOException
import logging.Logger
import photopermission.PhotoPermissionManager

class CameraPictureController (
    private val fragment: ChoosePhotoFragment,
    private val photoFileManager: PhotoFileManager,
    private val photoPermissionManager: PhotoPermissionManager,
    private val appTracker: EventTracker,
    private val requestCode: Int
) {
    companion object {
        private const val UPLOAD_CATEGORY = "PHOTOS_UPLOAD"
        private const val CAMERA_TAP_EVENT = "AddPhotoFromCamera_tap"
    }

    fun onCameraClick() {
        if (photoPermissionManager.hasCameraPermission()) {
            openCamera()
        } else {
            requestCameraPermission()
        }
    }

    /**
     * Returns true only for this controller's request code with a granted first result, after
     * trying to open the camera.
     */
    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray): Boolean {
        // An empty grantResults means the request was interrupted, so it counts as a denial.
        if (requestCode == this.requestCode &&  grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
            openCamera()
            return true
        }
        return false
    }

    internal fun openCamera() {
        try {
            val uri = photoFileManager.createTempImageUri()
            // A null uri skips both the capture and the tap event.
            if (uri != null) {
                fragment.launchCameraCapture(uri)
                appTracker.reportEvent(UPLOAD_CATEGORY, CAMERA_TAP_EVENT, "")
            }
        } catch (e: IOException) {
            Logger.tag("CameraPictureController").e(e)
        }
    }

    internal fun requestCameraPermission() {
        photoPermissionManager.requestCameraPermission(requestCode)
    }
}
