/*
 * Holds three Int values for a picture's icon, tint and background.
 */
package app.chat.event

data class InterestsPictureViewData(
    val pictureIcon: Int,
    val pictureTint: Int,
    val pictureBackground: Int,
)
