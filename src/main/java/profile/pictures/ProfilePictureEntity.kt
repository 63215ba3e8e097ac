/*
 * Holds one profile picture with its URL, type and flags.
 */
package profile.pictures

import deletephoto2.PhotoType

data class ProfilePictureEntity(
    val id: String,
    val url: String,
    val isMain: Boolean,
    val type: PhotoType,
    val isValid: Boolean
)
