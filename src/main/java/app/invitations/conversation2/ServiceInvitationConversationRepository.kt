/*
 * Builds the conversation for one aboId in two steps. It first fetches and maps the conversation
 * rights, then fetches the messages only if reading is allowed. When reading is not allowed, the
 * nickname and last message passed in by the caller stand in for the history. Failures come out as
 * InboxRightsException or InboxMessagesException, each carrying the underlying cause. Anything
 * thrown after the rights check succeeds passes through the outer catch and ends up wrapped as an
 * InboxRightsException "Parsing error".
 */
package app.invitations.conversation2

import api.endpoints.ConversationRightsApi
import api.endpoints.MessagesApi
import app.api.members.JsonRightsMapper
import app.api.members.toInboxMessages
import app.api.messages.MessagesParamsBuilder
import conversation2.BlockReason
import conversation2.Message2
import invitation.conversation.InvitationConversation
import invitation.conversation.InvitationConversationRepository
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.conversation.Messages
import net.jalvivia.android.api.xl.models.apixl.rights.JsonRightsResponse
import net.jalvivia.android.interactions.invitations.list.legacy.core.InboxMessagesException
import net.jalvivia.android.interactions.invitations.list.legacy.core.InboxRightsException

internal class ServiceInvitationConversationRepository(
  private val conversationRightsService: ConversationRightsApi,
  private val messagesService: MessagesApi
) : InvitationConversationRepository {

  override fun fetchConversation(
    aboId: String,
    nickname: String,
    lastMessage: Message2
  ): InvitationConversation {

    // A transport failure of the rights call is reported before any response is inspected.
    val rightsResponse = try {
      conversationRightsService.getRights(aboId)
    } catch (e: XlException) {
      throw InboxRightsException("Network error", e)
    }
    if (!rightsResponse.isSuccessful) {
      throw InboxRightsException("Request not successful (${rightsResponse.code})", rightsResponse.cause)
    }
    return try {
      val rightsBody: JsonRightsResponse = rightsResponse.body ?: throw InboxRightsException(
        message = "Body is null",
        cause = rightsResponse.cause
      )
      val rights = JsonRightsMapper().map(rightsBody)

      val conversation = InvitationConversation(
        aboId = aboId,
        canWrite = BlockReason.UNAUTHORIZED !in rights.cannotWriteReasons,
        canRead = rights.canRead
      )

      if (rights.canRead) {
        val messagesParams = MessagesParamsBuilder().setAboId(aboId).build()

        val messagesResponse = try {
          messagesService.getMessages(messagesParams)
        } catch (e: XlException) {
          throw InboxMessagesException("Network error", e)
        }
        if (!messagesResponse.isSuccessful) {
          throw InboxMessagesException("Request not successful (${messagesResponse.code})", messagesResponse.cause)
        }
        try {
          val messages: Messages =
              messagesResponse.body
                  ?: throw InboxMessagesException(message = "Body is null", cause = messagesResponse.cause)
          // The nickname is taken from the first entry of the linked members map. If there are no
          // members, the IllegalArgumentException becomes the "Parsing error" below.
          conversation.copy(
              messages = messages.toInboxMessages(),
              nickname = messages.linked?.members?.values?.toTypedArray()?.firstOrNull()?.nickname
                ?: throw IllegalArgumentException("nickname is required")
          )
        } catch (e: Throwable) {
          throw InboxMessagesException("Parsing error", e)
        }
      } else {
        // Without read rights, the message list holds only the lastMessage given by the caller.
        conversation.copy(
          nickname = nickname,
          messages = listOf(lastMessage)
        )
      }
    } catch (e: Throwable) {
      throw InboxRightsException("Parsing error", e)
    }
  }

}
