/*
 * Converts API conversation models into the app's conversation types. Message lists become
 * Message2 items, and any message that lacks a required field or fails to parse is logged and
 * dropped. Members become ConversationMember values. The helpers map single fields: picture URLs,
 * receipt status, message type and harassment role.
 */
package app.api.members

import conversation2.ConversationMember
import conversation2.HarassmentRole
import conversation2.MemberStatus
import conversation2.Message2
import conversation2.MessageType
import conversation2.ReceiptStatus
import gender.GenderParser
import net.jalvivia.android.api.xl.models.apixl.conversation.Message
import net.jalvivia.android.api.xl.models.apixl.conversation.Messages
import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture
import net.jalvivia.android.parser.ParsingException
import app.thematic.ClosureReason
import app.thematic.ProfileStatus
import pictures.PictureHelper
import logging.Logger
import remoteconfig.RemoteConfigProvider

/**
 * Prefers the "square_medium_x3" link and otherwise takes the first value of the links map, so the
 * fallback depends on that map's iteration order. It yields null when there are no links or the
 * chosen link has no href.
 */
fun getPreferredPictureUrl(picture: Picture) =
    (picture.links["square_medium_x3"]
        ?: picture.links.values.firstOrNull())
        ?.href

/**
 * A null picture list counts as empty, and pictures with no usable URL are left out rather than
 * kept as null.
 */
fun extractPictureUrls(message: Message) =
    message.pictures
        .orEmpty()
        .mapNotNull {
            getPreferredPictureUrl(it)
        }

/**
 * Only an explicit true gives READ; false and null both give SENT.
 */
fun Message.toMessageStatus(): ReceiptStatus {
    val statusValue = if (read == true)
        ReceiptStatus.READ
    else
        ReceiptStatus.SENT
    return statusValue
}

/**
 * The match is exact and case-sensitive, and a null input matches neither string, so it returns
 * null.
 */
fun getHarassmentType(string: String?): HarassmentRole? {
    if (string.equals("harassed")) {
        return HarassmentRole.HARASSED
    } else if (string.equals("harasser")) {
        return HarassmentRole.HARASSER
    } else {
        return null
    }
}

/**
 * Maps the api messages to inbox messages, skipping the ones that fail to parse.
 */
internal fun Messages.toInboxMessages(): List<Message2> {
    // ParsingException and the IllegalArgumentException of a failed requireNotNull are caught, so
    // only that one message is skipped.
    return this.messages?.mapNotNull { message ->
        try {
            // The type goes through toMessageType, so an unknown type becomes UNSUPPORTED instead
            // of dropping the message. readingDate is passed on without a null check.
            Message2(
                requireNotNull(message.id),
                requireNotNull(message.links?.sender?.id),
                requireNotNull(message.content),
                extractPictureUrls(message),
                requireNotNull(message.type).toMessageType(),
                requireNotNull(message.creationDate) { "creationDate is required" },
                requireNotNull(message.threadId),
                message.readingDate,
                message.toMessageStatus()
            )
        } catch (exception: ParsingException) {
            Logger.error(exception)
            null
        } catch (exception: IllegalArgumentException) {
            Logger.error(exception)
            null
        }
    } ?: run {
        // A null list is not treated as an error: it only logs a warning and yields an empty list.
        Logger.warn("messages should not be null").let { emptyList() }
    }
}

fun String.toMessageType() =
    when (this) {
        "text" -> MessageType.TEXT
        "predefined_reply" -> MessageType.PREDEFINED_REPLY
        "videocall" -> MessageType.VIDEO_CALL
        "audiocall" -> MessageType.AUDIO_CALL
        "videocall_enabled" -> MessageType.VIDEO_CALL_ENABLED
        "videocall_v2_enabled" -> MessageType.VIDEO_CALL_ENABLED_V2
        "giphy" -> MessageType.GIF
        "spotify" -> MessageType.SONG
        "super_message" -> MessageType.SUPER_MESSAGE
        else -> MessageType.UNSUPPORTED
    }

/**
 * Nickname, gender and profile must be present, and a missing one throws IllegalArgumentException,
 * which this function does not catch. The photo comes from the first picture flagged as main; if
 * none is flagged, photoHref is null.
 */
internal fun Member.toMemberModel(
    genderParser: GenderParser,
    remoteConfig: RemoteConfigProvider
): ConversationMember {
    val mainImage = this.pictures?.firstOrNull { it.isMain }
    return ConversationMember(
        aboId = aboId,
        nickname = requireNotNull(nickname),
        gender = requireNotNull(gender).let { genderParser.parse(it) },
        status = when (memberStatus) {
            // A disabled member with any other closure reason maps to MemberStatus.NULL. Statuses
            // other than DISABLED or SUSPENDED give a Kotlin null instead.
            ProfileStatus.DISABLED -> when (deactivationReason) {
                ClosureReason.FRAUD_USER -> MemberStatus.FRAUD_USER
                ClosureReason.CLOSED_BY_USER -> MemberStatus.CLOSED_BY_USER
                else -> MemberStatus.NULL
            }
            ProfileStatus.SUSPENDED -> MemberStatus.SUSPENDED
            else -> null
        },
        photoHref = mainImage?.let { PictureHelper.getPictureUrl(it) },
        isOnline = isOnline,
        isPremium = isPremiumDisplayOnly,
        isMutual = isMutual,
        hasExchangedGalbeZa = hasExchangedGalbeZa,
        isBlocked = interactions?.any { it.type == "blacklist" && it.direction == "received" }
            ?: false,
        hasBlockedMe = interactions?.any { it.type == "blacklist" && it.direction == "sent" }
            ?: false,
        profile = requireNotNull(profile),
        isProfileVerified = is_verified_profile
    )
}
