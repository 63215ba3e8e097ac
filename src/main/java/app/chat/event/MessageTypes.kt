/*
 * String identifiers for chat message kinds, kept in one object so every user shares the exact
 * spellings.
 */
package app.chat.event

object MessageTypes {

    const val TEXT = "text"
    const val PREDEFINED_REPLY = "predefined_reply"
    const val GIPHY = "giphy"
    const val SPOTIFY = "spotify"
    const val VIDEOCALL = "videocall"
    /**
     * The enabled and V2 video call values are distinct strings from VIDEOCALL and are matched
     * separately.
     */
    const val VIDEOCALL_ENABLED = "videocall_enabled"
    const val AUDIOCALL = "audiocall"
    const val SUPER_MESSAGE = "super_message"
    const val SUPER_MESSAGE_WITH_PICTURES = "super_message_with_pictures"
    const val VIDEOCALL_V2_ENABLED = "videocall_v2_enabled"
}
