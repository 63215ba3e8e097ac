/*
 * Flat data for a profile header; only isOnline and isPremium default to false, every other field
 * must be given.
 */
package profileheader

data class ProfileHeaderEntity(
    val age: Int,
    val nickname: String,
    val cityName: String,
    val isOnline: Boolean = false,
    val isMale: Boolean,
    val isPremium: Boolean = false,
    val mainPhotoId: String?,
    val mainPhoto: String?,
    val hasSpotify: Boolean,
    val hasDescription: Boolean,
    val picturesCount: Int,
    val isBrameDor: Boolean
)
