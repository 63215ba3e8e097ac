package app.editprofile

/**
 * The profile gallery screen's state: the loaded pictures, or an error. No state yet means loading.
 */
sealed class GalleryState {
    object Error : GalleryState()

    data class Loaded(val gallery: ProfileGalleryViewData) : GalleryState()
}

/** The gallery state as the view model and its presenter name it. */
typealias ProfileGalleryState = GalleryState

typealias ProfileGalleryResult = GalleryState

/** The loaded pictures as the gallery composables name them. */
typealias ProfileGallery = ProfileGalleryViewData
