/*
 * Callbacks that a like-notification chat row makes when it is shown or tapped.
 */
package live.chat.messages

interface LikeNotificationListener {

    fun onOwnLikeClick()

    fun onLikeShown(aboId: String)

    fun onLikeClick(aboId: String)
}
