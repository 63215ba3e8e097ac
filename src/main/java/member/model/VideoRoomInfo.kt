/*
 * Data class wrapping one optional pseudo string, which may be null.
 */
package member.model

data class VideoRoomInfo(
    val pseudo: String?
)
