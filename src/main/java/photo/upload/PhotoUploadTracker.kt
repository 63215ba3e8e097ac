package photo.upload

import app.tracker.EventTracker
import pictures.PhotoOrigin

class PhotoUploadTracker(
    private val tracker: EventTracker
) {
    /**
     * Track a successful upload.
     * @param source: Location in which the user uploaded the photo.
     * @param mediaSizeInBytes: Size of the uploaded photo in bytes.
     */
    fun trackUploadSuccess(
        source: String,
        mediaSizeInBytes: Long,
        origin: PhotoOrigin
    ) {
        // The value is in whole kilobytes, truncated, so 2047 bytes reports 1 and anything under
        // 1024 bytes reports 0.
        tracker.reportEventWithValue(
            category = "Photo",
            action = "UploadPhoto",
            label = "${source}_${origin.value}_ok",
            value = mediaSizeInBytes / 1024
        )
    }

    /**
     * Track an error upload.
     * @param source: Location in which the user uploaded the photo.
     * @param mediaSizeInBytes: Size of the uploaded photo in bytes.
     * @param errorMessage: Error message of the failed upload.
     */
    fun trackUploadFailure(
        source: String,
        mediaSizeInBytes: Long,
        origin: PhotoOrigin,
        errorMessage: String,
    ) {
        // The label embeds the raw error message, for example "chat_camera_timeout" for source
        // "chat", origin value "camera" and message "timeout". The size is in truncated kilobytes,
        // as for a success.
        tracker.reportEventWithValue(
            category = "Photo",
            action = "UploadPhoto",
            label = "${source}_${origin.value}_${errorMessage}",
            value = mediaSizeInBytes / 1024
        )
    }
}
