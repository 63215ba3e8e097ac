package invitations2

import app.api.members.toMessageType
import app.invitations.store.InvitationsStore
import app.json.JsonField
import app.json.JsonWrapper
import app.json.JsonWrappers
import logging.Logger
import pictures.PictureHelper
import conversation2.Message2
import conversation2.MessageType
import conversation2.ReceiptStatus
import inbox.InboxInvitationsListEntity
import inbox.InboxInvitationsRepository
import inbox.Invitation
import net.jalvivia.android.api.xl.models.apixl.inbox.Message
import net.jalvivia.android.api.xl.models.apixl.invitations.JsonInvitationsResponse
import net.jalvivia.android.api.xl.models.apixl.invitations.JsonInvitationsResult
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture
import net.jalvivia.android.interactions.invitations.list.legacy.core.InboxInvitationsListException
import net.jalvivia.android.interactions.invitations.store.InvitationsStoreException
import net.jalvivia.android.parser.ParsingException
import remoteconfig.RemoteConfigProvider

/**
 * Builds the inbox invitations list from the store, dropping invitations that fail to parse
 * instead of failing the whole list.
 */
internal class ServiceInboxInvitationsListRepository(
    private val store: InvitationsStore,
    private val remoteConfig: RemoteConfigProvider
) : InboxInvitationsRepository

{

    object MessageTypeMapper : (String) -> MessageType {
        override fun invoke(type: String): MessageType = type.toMessageType()
    }

    private fun Message.wrap(): JsonWrapper<Message> =
        JsonWrappers.wrap(JsonField("lastMessage", this))

    private fun Message.mapToConversation2Message(threadId: String?) = wrap().run {
        Message2(
            id = value.id,
            sender = value.senderId,
            content = value.content,
            pictures = emptyList(),
            type = JsonField("type", value.type).map(MessageTypeMapper),
            date = value.date,
            threadId = requireValue(threadId, "threadId is missing"),
            receiptStatus = ReceiptStatus.SENT
        )
    }

    private fun getTotal(response: JsonInvitationsResponse?) =
        response?.meta?.run {
            // A negative or missing total counts as 0.
            total?.takeIf { it >= 0 }
        } ?: 0

    // Any gender other than "M", including an empty string, is treated as not male.
    private fun isMale(gender: String) = gender == "M"

    // Anonymous profiles only expose the blurred version of their main picture
    private fun pictureUrl(pictures: List<Picture>?, isAnonymous: Boolean?) =
        if (isAnonymous == true)
            pictures?.firstOrNull { it.isMain }?.let {
                it.getSquareFpSmallBlurredLink()?.href
            }
        else
            pictures?.firstOrNull { it.isMain }?.let { PictureHelper.url(it) }


    // Returns the value or throws ParsingException with the given message, which getList catches
    // to skip that invitation.
    private fun requireValue(value: String?, exception:String = "item is missing"): String =
        value ?: throw ParsingException(exception)

    private fun JsonInvitationsResult.toInvitation(): Invitation? {
        // A missing profile throws ParsingException, so the invitation is skipped rather than the
        // list failing.
        val safeProfile = profile ?: throw ParsingException("profile is missing")

        return Invitation(
            requireValue(
                value = threadId,
                exception = "threadId is missing"
            ),
            requireValue(
                value = safeProfile.aboId,
                exception = "aboId is missing"
            ),
            requireValue(
                value = safeProfile.nickname,
                exception = "nickname is missing"
            ),
            safeProfile.age ?: 0,
            requireValue(safeProfile.geo?.city?.name),
            pictureUrl(safeProfile.pictures, safeProfile.right?.isAnonymous),
            isMale(safeProfile.gender ?: throw IllegalArgumentException("gender is missing")),
            safeProfile.announce?.value,
            safeProfile.online ?: false,
            isMutual ?: false,
            safeProfile.right?.isAnonymous ?: false,
            safeProfile.right?.isPremium ?: false,
            lastMessage.mapToConversation2Message(threadId)
        )
    }

    override fun getList() = try {
        store.fetch().run {
            InboxInvitationsListEntity(
                getTotal(this),
                results?.mapNotNull {
                    try {
                        it.toInvitation()
                    } catch (e: ParsingException) {
                        Logger.error(e)
                        null
                    }
                } ?: throw InboxInvitationsListException("No results")
            )
        }
    } catch (e: InvitationsStoreException) {
        // Store failures are rethrown as InboxInvitationsListException with the original as cause.
        throw InboxInvitationsListException(cause = e)
    }

}
