/*
 * Turns a chosen image into a background upload and relays the upload service's progress to a
 * listener. uploadPicture resolves the URI to a file, checks it against a minimum size from remote
 * configuration, and either reports a too-small message or starts UploadPictureService with the
 * file, the portrait type, the origin and the source as feature name. The inner receiver maps the
 * service's three broadcast actions to listener calls, so registerReceiver has to be called before
 * an upload for its events to arrive, and unregisterReceiver afterwards to release it.
 */
package net.jalvivia.android.choosephoto.upload

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import java.io.File
import pictures.PhotoOrigin as PictureOrigin
import deletephoto2.PhotoType as PictureType
import net.jalvivia.android.choosephoto.service.UploadPictureService
import net.jalvivia.android.choosephoto.service.UploadPictureService.Companion.FEATURE_NAME
import net.jalvivia.android.choosephoto.service.UploadPictureService.Companion.PICTURE_FILE
import net.jalvivia.android.choosephoto.service.UploadPictureService.Companion.PICTURE_ORIGIN
import net.jalvivia.android.choosephoto.service.UploadPictureService.Companion.PICTURE_TYPE
import choosephoto.PhotoFileManager
import remoteconfig.RemoteConfigProvider
import resources.R
import photo.upload.controller.UploadPictureListener

class UploadPictureController(
        private val listener: UploadPictureListener,
        private val activity: Context,
        private val photoFileManager: PhotoFileManager,
        private val remoteConfig: RemoteConfigProvider,
        private val source: String
) {

    private val photoListReceiver: PhotoListReceiver = PhotoListReceiver()
    /**
     * Holds the most recently resolved file; it is assigned inside the onFile callback and read
     * back there to start the upload.
     */
    private var photoFile: File? = null

    fun registerReceiver() {
        IntentFilter().let {
            it.addAction("CameraPictureController.ACTION_UPLOAD_FINISH")
            it.addAction("CameraPictureController.UPLOAD_START")
            it.addAction("CameraPictureController.UPLOAD_ERROR")
            activity.registerReceiver(photoListReceiver, it)
        }
    }

    fun unregisterReceiver() {
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered, so each call has to follow a registerReceiver call.
        activity.unregisterReceiver(photoListReceiver)
    }

    private fun startUploadService(file: File, pictureType: PictureType, pictureOrigin: PictureOrigin) {
        // No UUID extra is added, so the service's broadcasts for these uploads carry no
        // picture_uuid.
        Intent(activity, UploadPictureService::class.java).also { uploadServiceIntent ->
            uploadServiceIntent.putExtra(FEATURE_NAME, source)
            uploadServiceIntent.putExtra(PICTURE_FILE, file)
            uploadServiceIntent.putExtra(PICTURE_TYPE, pictureType)
            uploadServiceIntent.putExtra(PICTURE_ORIGIN, pictureOrigin)
            activity.startService(uploadServiceIntent)
        }
    }

    fun uploadPicture(
            imageUri: Uri,
            pictureOrigin: PictureOrigin
    ) {
        // Resolution failures go to listener.onRetry; on success both upload_photo settings are
        // read for every file, and a missing one throws IllegalArgumentException inside the
        // callback.
        photoFileManager.resolveImageFile(
                imageUri,
                onError = listener::onRetry,
                onFile = {
                    photoFile = it
                    val minSize = remoteConfig.getNamespace("upload_photo").getInt("min_definition")
                            ?: throw IllegalArgumentException("min_definition is missing from configuration")
                    val maxFilesize = remoteConfig.getNamespace("upload_photo").getInt("max_filesize")
                            ?: throw IllegalArgumentException("max_filesize is missing from configuration")

                    if (photoFileManager.isBelowMinimumSize(it, minSize)) {
                        // The template receives minSize twice and the maximum file size divided by
                        // 1024 with integer division, so a max_filesize of 5242880 gives 5120 and
                        // 1500 gives 1.
                        listener.onPictureTooSmall(
                                String.format(
                                        activity.getString(R.string.photo_errorTooSmall_text),
                                        minSize,
                                        minSize,
                                        maxFilesize / 1024)
                        )
                    } else {
                        // photoFile was just assigned from the resolved file, so this starts one
                        // upload per accepted file, and this path always sends the PORTRAIT type.
                        photoFile?.let { file -> startUploadService(file, PictureType.PORTRAIT, pictureOrigin) }
                    }
                }
        )
    }

    private inner class PhotoListReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // Actions are matched as plain strings that have to stay identical to those the
            // service broadcasts and registerReceiver filters on; any other action is ignored.
            when (intent.action) {
                "CameraPictureController.ACTION_UPLOAD_FINISH" -> listener.onUploadFinished()
                "CameraPictureController.UPLOAD_START" -> listener.onUploadStarted()
                "CameraPictureController.UPLOAD_ERROR" -> listener.onUploadError()
            }
        }
    }
}
