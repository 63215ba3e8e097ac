/*
 * Groups a member's profile pictures with an aboId and male flag.
 */
package profile.pictures

data class ProfilePicturesEntity(
        val aboId: String,
        val picturesList: List<ProfilePictureEntity> = emptyList(),
        val isMale: Boolean
)
