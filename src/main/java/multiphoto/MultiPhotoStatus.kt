package multiphoto

/**
 * Upload status of one photo slot of the multi-photo step: empty, uploading, just uploaded
 * (shown once with its animation), settled, or failed.
 */
enum class MultiPhotoStatus {
    NONE,
    LOADING,
    SUCCESS,
    DONE,
    ERROR
}
