/*
 * Bundles a profile's photo list with two boolean flags.
 */
package app.profile.photo

data class ProfilePhotoInformation(
    val photos: List<ProfilePhotoItem>,
    val isJalviNix: Boolean,
    val isBrameDor: Boolean
)
