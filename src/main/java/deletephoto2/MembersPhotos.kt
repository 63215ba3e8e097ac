/*
 * Member photo snapshot; isJalviNixEligible and photos drive the deletion checks.
 */
package deletephoto2

data class MembersPhotos(
        val hasPhotoVerified: Boolean,
        val isJalviNixEligible: Boolean,
        val photos: List<Photo>
)
