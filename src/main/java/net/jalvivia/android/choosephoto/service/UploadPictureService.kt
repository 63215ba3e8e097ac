/*
 * Uploads one picture file per received intent on the IntentService worker thread and reports
 * progress through plain broadcasts. onCreate sets up the picture API client and the upload
 * tracker that onHandleIntent relies on. Each request is rebuilt from intent extras, its optional
 * UUID is stored in a field read by the broadcast helpers, a start is broadcast, and the upload
 * ends in either a finish broadcast with success tracking or logging, an error broadcast and
 * failure tracking with an error key.
 */
package net.jalvivia.android.choosephoto.service

import android.app.IntentService
import android.content.Intent
import api.response.ApiFactory
import locator.ServiceLocator
import java.io.File
import java.util.UUID
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import pictures.PhotoOrigin as PictureOrigin
import deletephoto2.PhotoType as PictureType
import net.jalvivia.android.core.dependency.get
import api.endpoints.PictureApi
import photo.upload.PhotoUploadTracker

class UploadPictureService : IntentService(UploadPictureService::class.java.name) {

    data class PhotoRequest(
            val featureName: String,
            val file: File,
            val pictureType: PictureType,
            val pictureOrigin: PictureOrigin
    )

    class PhotoException(cause: Throwable?, val request: PhotoRequest) : Throwable(
            "Cannot upload photo: file=${request.file.absolutePath}, type=${request.pictureType}, origin=${request.pictureOrigin}", cause
    )

    private lateinit var picturesService: PictureApi
    private lateinit var tracker: PhotoUploadTracker
    /**
     * Shared by all three broadcast helpers so every broadcast for the current request carries it;
     * it is overwritten for each request and stays null when the extra is absent or not a UUID.
     */
    private var uuid: UUID? = null

    override fun onCreate() {
        super.onCreate()
        picturesService = ServiceLocator.get(ApiFactory::class.java).create(PictureApi::class.java)
        tracker = PhotoUploadTracker(ServiceLocator.get())
    }

    override fun onHandleIntent(intent: Intent?) {
        // The non-null casts throw when an extra is missing or of another type, so request is null
        // only when the intent itself is null.
        val request = intent?.let {
            PhotoRequest(
                    it.getStringExtra(FEATURE_NAME) as String,
                    it.getSerializableExtra(PICTURE_FILE) as File,
                    it.getSerializableExtra(PICTURE_TYPE) as PictureType,
                    it.getSerializableExtra(PICTURE_ORIGIN) as PictureOrigin
            )
        }

        if (request != null) {
            uuid = intent?.getSerializableExtra(PICTURE_UUID) as? UUID
            broadcastUploadStart()
            try {
                val response = picturesService.uploadPicture(request.file, request.pictureType, request.pictureOrigin)
                if (response.isSuccessful)
                    trackUploadSuccess(request)
                else {
                    val exception = PhotoException(response.cause, request)
                    // The first API error code in the response body wins, so code E42 gives
                    // api_error_E42; with no such code the response code is used, so 500 gives
                    // api_error_code_500.
                    val key = response.errorBody?.errors?.firstOrNull()?.code?.let { "api_error_$it" } ?: "api_error_code_${response.code}"
                    trackUploadError(exception, key)
                }
            } catch (exception: XlException) {
                // Only XlException is caught here, so other exceptions from the upload skip the
                // error broadcast and failure tracking.
                trackUploadError(PhotoException(exception, request), "api_exception")
            }
        }
    }

    private fun trackUploadSuccess(request: PhotoRequest) {
        Intent("CameraPictureController.ACTION_UPLOAD_FINISH").also {
            if (uuid != null) it.putExtra(PICTURE_UUID, uuid)
            sendBroadcast(it)
        }
        tracker.trackUploadSuccess(request.featureName, request.file.length(), request.pictureOrigin)
    }

    private fun trackUploadError(exception: PhotoException, key: String) {
        with(Logger.tag("Photo")) {
            error(exception)
        }

        Intent("CameraPictureController.UPLOAD_ERROR").also {
            if (uuid != null) it.putExtra(PICTURE_UUID, uuid)
            sendBroadcast(it)
        }

        with(exception.request) {
            tracker.trackUploadFailure(featureName, file.length(), pictureOrigin, key)
        }
    }

    private fun broadcastUploadStart() {
        Intent("CameraPictureController.UPLOAD_START").also {
            if (uuid != null) it.putExtra(PICTURE_UUID, uuid)
            sendBroadcast(it)
        }
    }

    companion object {
        const val FEATURE_NAME: String = "feature_name"
        const val PICTURE_FILE: String = "picture_file"
        const val PICTURE_TYPE: String = "picture_type"
        const val PICTURE_ORIGIN: String = "picture_origin"
        const val PICTURE_UUID: String = "picture_uuid"
    }
}
