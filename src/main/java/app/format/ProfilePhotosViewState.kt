/*
 * Carries the main photo, all photo URLs and an optional overflow label.
 */
package app.format

data class ProfilePhotosViewState(
    val mainPhoto: String?,
    val photosListUrl: List<String>,
    val extraPhotoNum: String? = null
)
