package app.photo.upload

import android.content.pm.PackageManager
import app.choosephoto.dialog.ChoosePhotoFragment
import app.tracker.EventTracker
import photopermission.PhotoPermissionManager

class GalleryPictureController (
    private val fragment: ChoosePhotoFragment,
    private val appTracker: EventTracker,
    private val photoPermissionManager: PhotoPermissionManager,
    private val requestCode: Int
) {
    companion object {
        private const val UPLOAD_CATEGORY = "PHOTOS_UPLOAD"
        private const val GALLERY_TAP_EVENT = "AddPhotoFromPictures_tap"
    }

    fun openGallery() {
        fragment.launchGalleryPicker()
        appTracker.reportEvent(UPLOAD_CATEGORY, GALLERY_TAP_EVENT, "")
    }

    /**
     * Returns true only for this controller's request code with a granted first result.
     */
    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray): Boolean {
        if (requestCode == this.requestCode &&  grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
            // After a grant the tap is reported here, as openGallery reports it on the direct
            // path.
            fragment.uploadPickedImage()
            appTracker.reportEvent(UPLOAD_CATEGORY, GALLERY_TAP_EVENT, "")
            return true
        }
        return false
    }

    internal fun requestGalleryPermission() {
        // Asks only when storage permission is missing; otherwise does nothing.
        if (!photoPermissionManager.hasStoragePermission()) {
            photoPermissionManager.requestStoragePermission(requestCode)
        }
    }
}
