package app.profile.photo

/**
 * Equality compares the photo list in order, so reordered photos give unequal values.
 */
data class ProfilePhotoInformation(
    val profilePhotoItem: List<ProfilePhotoItem>,
    val isJalviNix: Boolean,
    val brameDorToDo: Boolean
)
