/*
 * Callback that a moderator chat row makes each time it is bound.
 */
package live.chat.messages

interface ModeratorMessageListener {

    fun onModeratorMessageShown(aboId: String)

}
