/*
 * String tags the mapper assigns as item types; EMPTY marks a header without content.
 */
package app.invitations.profilecard

object MessageTypes {
    const val TEXT = "text"
    const val GIPHY = "giphy"
    const val SPOTIFY = "spotify"
    const val EMPTY = "empty"
    const val SUPER_MESSAGE = "super_message"
    const val SUPER_MESSAGE_WITH_PICTURES = "super_message_with_pictures"
}
