/*
 * Holds one profile photo's URL, approval state, type, main flag, id and creation time.
 */
package app.profile.photo

import deletephoto2.PhotoType
import java.time.OffsetDateTime

data class ProfilePhotoItem(
    val photoUrl: String,
    val isApproved: Boolean,
    val type: PhotoType,
    val isMain: Boolean,
    val pictureId: String,
    val creationDate: OffsetDateTime,
)
