/*
 * Callbacks from a text chat row: a tap on the sender's name, and each bind of the row.
 */
package live.chat.messages

import app.videoroom.chat.VideoRoomChatSolraNexViewData

interface TextMessageListener {

    fun onTextMessageUserClick(
        videoRoomSolraNexViewData: VideoRoomChatSolraNexViewData,
        canReceiveInteractionsFromMe: Boolean
    )

    fun onTextMessageShown(sessionUserId: String)

}
