package app.profile.photo

import app.photo.PhotoType
import java.time.OffsetDateTime

/**
 * Equality uses OffsetDateTime.equals, so one instant with different offsets compares unequal.
 */
data class ProfilePhotoItem(
    val pictureUrlForList: String,
    val isValid: Boolean,
    val type: PhotoType,
    val isMain: Boolean,
    val id: String,
    val creationDate: OffsetDateTime,
)
