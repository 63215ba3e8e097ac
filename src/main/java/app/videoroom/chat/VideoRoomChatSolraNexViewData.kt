/*
 * Bundles the SolraNexViewData and the attachment list that each text chat message carries.
 */
package app.videoroom.chat

import app.care.attachment.AttachmentViewData
import flow.care.SolraNexViewData

data class VideoRoomChatSolraNexViewData(
    val solraNexViewData: SolraNexViewData,
    val attachmentList: List<AttachmentViewData>
)
