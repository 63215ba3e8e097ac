/*
 * Turns an invitations response into the view state for a single invitation entry, using Android
 * resources for the header text. mapAllInvitationsGetFirst reads only the first result, requires
 * its profile and thread fields, and converts its last message through mapMessage, which uses
 * getMessageText and getPictureUrls. A missing required field makes requireNotNull throw
 * IllegalArgumentException instead of producing a partial state.
 */
package invitations.merged

import android.content.res.Resources
import app.api.members.toMessageType
import conversation2.Message2
import conversation2.MessageType
import conversation2.ReceiptStatus
import flow.care.SolraNexViewData
import invitation.MergedInvitationsListViewState
import json.jsonField
import logging.Logger
import net.jalvivia.android.api.xl.models.apixl.inbox.Message
import net.jalvivia.android.api.xl.models.apixl.invitations.JsonInvitationsResponse
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture

class MergedInvitationsMapper(private val resources: Resources) {

    /**
     * Prefers the link under the square_medium_x3 key and otherwise takes the first link in the
     * map's iteration order. A picture with no links gives null.
     */
    fun getPictureUrl(it: Picture): String? = (it.links["square_medium_x3"]
        ?: it.links.values.firstOrNull())?.href

    fun mapAllInvitationsGetFirst(res: JsonInvitationsResponse?): MergedInvitationsListViewState {
        // A null response, null results or an empty list all give Hidden.
        val invitationResult = res?.results?.firstOrNull() ?: return MergedInvitationsListViewState.Hidden

        val profileData = invitationResult.profile
        val memberId = requireNotNull(profileData?.aboId)
        val companionName = requireNotNull(profileData?.nickname)
        // Gender "M" maps to true and any other non-null value to false. A null gender throws.
        val companionIsMale = requireNotNull(profileData?.gender?.run { this == "M" })

        val threadId = requireNotNull(invitationResult.threadId)
        val isGalbeZa = requireNotNull(invitationResult.isGalbeZa)
        val highlightedMessage = requireNotNull(
            invitationResult.lastMessage
                ?.let { mapMessage(it, threadId) }
        )

        val careViewState = SolraNexViewData(
            aboId = memberId,
            nickname = companionName,
            isMemberMale = companionIsMale
        )
        // The choice of header string resource depends on isGalbeZa being true, and the name is
        // formatted into either string.
        val invitationTitle = if (invitationResult.isGalbeZa == true) {
            resources.getString(R.string.cd, companionName)
        } else {
            resources.getString(R.string.ed, companionName)
        }

        return MergedInvitationsListViewState.Content(
            aboId = memberId,
            threadId = threadId,
            nickname = companionName,
            isGalbeza = isGalbeZa,
            highlightedMessage = highlightedMessage,
            solraNexViewData = careViewState,
            header = invitationTitle,
            isRead = invitationResult.lastMessage.read
        )
    }

    /**
     * Every branch returns message.content. Types outside the listed four are first logged at
     * debug level.
     */
    fun getMessageText(message: Message): String =
        jsonField("type", message.type).value { toMessageType() }.run {
            when (this) {
                MessageType.TEXT,
                MessageType.SUPER_MESSAGE,
                MessageType.SONG,
                MessageType.GIF -> message.content
                else -> {
                    Logger.d("MergedInvitationsMapper : Unsupported message type : " + message.type)
                    message.content
                }
            }
        }

    /**
     * Pictures with no usable link are dropped, and a null picture list gives an empty list.
     */
    fun getPictureUrls(message: Message): List<String> = message.pictures
        ?.mapNotNull(this::getPictureUrl) ?: emptyList()

    /**
     * Receipt status is always SENT, and a null threadId throws IllegalArgumentException.
     */
    fun mapMessage(message: Message, threadId: String?): Message2 = Message2(
        id = message.id,
        sender = message.senderId,
        content = getMessageText(message),
        pictures = getPictureUrls(message),
        type = jsonField("type", message.type).value { toMessageType() },
        date = message.date,
        threadId = requireNotNull(threadId),
        receiptStatus = ReceiptStatus.SENT
    )
}
