/*
 * Main photo URL, or null, plus the other photo URLs in order.
 */
package app.parse.profileref

data class ProfilePhotosEntity(
    val mainPhoto: String? = null,
    val profilePhotosUrl: List<String>
)
