package moderationchat

import app.moderation.menu.ModerationMenuListener

/**
 * Callbacks of the menu of a chat message's sender: their profile, blocking them, and, as for the
 * moderation menu, reporting them.
 */
interface ModerationChatMenuListener : ModerationMenuListener {
    fun onUserAvatarClicked(userId: String)
    fun onUserNameClicked(userId: String)
    fun onBlockRequested(aboId: String)
}
