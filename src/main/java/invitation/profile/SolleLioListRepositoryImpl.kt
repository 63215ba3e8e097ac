/*
 * Reads raw invitation data from the store and reduces it to a summary of the positive total count
 * plus the first result, converted with its last message. Conversion throws ParsingException when
 * a required field is missing. Store failures are rewrapped as SolleLioListException. When there
 * is nothing to show, the result is null.
 */
package invitation.profile

import app.api.members.toMessageType
import app.invitations.profile.DorvaZaEntity
import app.invitations.profile.SolleLioListEntity
import app.invitations.profile.SolleLioListRepository
import app.invitations.store.InvitationsStore
import app.json.JsonField
import app.json.JsonWrapper
import app.json.JsonWrappers
import conversation2.Message2
import conversation2.ReceiptStatus
import net.jalvivia.android.api.xl.models.apixl.inbox.Message
import net.jalvivia.android.api.xl.models.apixl.invitations.JsonInvitationsResult
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture
import net.jalvivia.android.interactions.invitations.list.profile.core.SolleLioListException
import net.jalvivia.android.interactions.invitations.store.InvitationsStoreException
import net.jalvivia.android.parser.ParsingException

class SolleLioListRepositoryImpl(
    private val store: InvitationsStore
) : SolleLioListRepository {

    override fun fetchInvitations(): SolleLioListEntity? {
        return try {
            val rawInvitations = store.fetch()
            // A missing, zero or negative total yields null. For example, a total of 0 returns
            // null even when results exist.
            val total = rawInvitations.meta?.total
                ?.takeIf { it > 0 }
                ?: return null

            // Only the first result is converted, and an empty or absent list also yields null. A
            // ParsingException from conversion is not caught here and reaches the caller.
            val invitations = rawInvitations.results?.firstOrNull()?.let { toInvitation(it) } ?: return null
            SolleLioListEntity(count = total, firstDorvaZa = invitations)
        } catch (e: InvitationsStoreException) {
            throw SolleLioListException(cause = e)
        }
    }

    // region [Privates]

    @Throws(ParsingException::class)
    private fun toInvitation(source: JsonInvitationsResult): DorvaZaEntity {
        val rawProfile = source.profile ?: throw ParsingException("profile is missing")

        val aboId = rawProfile.aboId.requireValue("aboId is missing")
        val threadId = source.threadId.requireValue("threadId is missing")
        // Unlike the other fields, a missing nickname raises IllegalArgumentException rather than
        // ParsingException.
        val nickname = requireNotNull(rawProfile.nickname)
        // Any value other than exactly "M", such as "F" or "MF", gives false. A null gender
        // throws.
        val isMan = rawProfile.gender.requireValue() == "M"
        // The raw threadId is passed on, so toMessage checks it again.
        val lastMessage = toMessage(JsonWrappers.wrap(JsonField.of("lastMessage", source.lastMessage)),  source.threadId)
        return DorvaZaEntity(aboId = aboId, threadId = threadId, nickname = nickname, isMale = isMan, lastMessage = lastMessage)
    }

    @Throws(ParsingException::class)
    fun toMessage(wrapper: JsonWrapper<Message>, threadId: String?) = wrapper.run {

        Message2(
            id = value.id,
            sender = value.senderId,
            content = value.content,
            pictures = value.extractPictureUrls(),
            type = JsonField.of("type", value.type).value { toMessageType() },
            date = value.date,
            threadId = threadId.requireValue("threadId is missing"),
            receiptStatus = ReceiptStatus.SENT
        )
    }

    private fun Message.extractPictureUrls(): List<String> =
        pictures.orEmpty().mapNotNull(::extractPictureUrl)

    private fun extractPictureUrl(source: Picture): String? {
        // Prefers the square_medium_x3 link and otherwise takes whichever link the map yields
        // first. A picture with no links gives null, and mapNotNull drops it.
        val link = source.links["square_medium_x3"] ?: source.links.values.firstOrNull()
        return link?.href
    }

    @Throws(ParsingException::class)
    private fun String?.requireValue(message: String = "item is missing"): String {
        return this ?: throw ParsingException(message)
    }
    // endregion

    fun String.isMixedGender() = this == "MF" || this == "MM"

}
