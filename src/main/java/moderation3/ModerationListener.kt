/*
 * Receives mute, ban and message-removal requests, each with a user id.
 */
package moderation3

interface ModerationListener {

    fun onMuteUser(userId: String)

    fun onBanUser(userId: String)

    fun onRemoveMessage(userId: String)
}
