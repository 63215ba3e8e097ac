/*
 * Declares a one-method callback contract, onChatClosed, with no arguments and no result.
 */
package app.video.chat

interface RoomChatListener {
    fun onChatClosed()
}
