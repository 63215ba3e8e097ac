package upload

/** The member's photos as the photo step shows them. */
sealed class UploadState {
    /** The main photo's [url] (null without one) and the [urls] of the other photos. */
    data class Success(val url: String?, val urls: List<String>?) : UploadState()

    object Error : UploadState()
}
