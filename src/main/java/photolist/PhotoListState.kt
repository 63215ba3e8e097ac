package photolist

/** The member's photos as the redesigned photo step shows them. */
sealed class PhotoListState {
    /** The main [photo]'s address (null without one) and the [extraPhotos]' addresses. */
    data class Loaded(val photo: String?, val extraPhotos: List<String>?) : PhotoListState()

    object Error : PhotoListState()
}
