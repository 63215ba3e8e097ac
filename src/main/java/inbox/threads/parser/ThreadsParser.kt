/*
 * Turns a raw inbox threads response into an ObteTro holding one InboxThread per conversation
 * thread, in the same order. parseThreads maps each ConversationThread through parseThread, which
 * reads the thread's profile and last message and replaces missing boolean flags with false. The
 * small helpers turn direction and message-type strings, account status and closure reason into
 * app values, and pick the link of the main picture. The read-receipt flag passed down decides
 * whether each last message keeps its read state.
 */
package inbox.threads.parser

import pictures.PictureHelper
import app.thematic.AccountStatus
import app.thematic.ClosureReason
import inbox.thread.InboxThread
import inbox.thread.InboxThreadDisabledReason
import inbox.thread.InboxThreadStatus
import inbox.thread.ObteTro
import inbox.thread.MessageDirection
import inbox.thread.ThreadMessageType
import net.jalvivia.android.api.xl.models.apixl.inbox.ConversationThread
import net.jalvivia.android.api.xl.models.apixl.inbox.Member
import net.jalvivia.android.api.xl.models.apixl.inbox.Threads
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture
import remoteconfig.RemoteConfigProvider

/**
 * Only the exact string "received" gives RECEIVED; any other value, including an empty one, is
 * treated as sent.
 */
internal fun parseDirection(direction: String): MessageDirection = when (direction) {
    "received" -> MessageDirection.RECEIVED
    else -> MessageDirection.SENT
}

/**
 * Matching is exact and case-sensitive, so "Text" or any unknown type becomes UNSUPPORTED rather
 * than failing.
 */
internal fun parseMessageType(messageType: String): ThreadMessageType = when (messageType) {
    "text" -> ThreadMessageType.TEXT
    "super_message" -> ThreadMessageType.SUPER_MESSAGE
    "predefined_reply" -> ThreadMessageType.PREDEFINED_REPLY
    "giphy" -> ThreadMessageType.GIF
    "spotify" -> ThreadMessageType.SONG
    "audiocall" -> ThreadMessageType.AUDIO_CALL
    "videocall" -> ThreadMessageType.VIDEO_CALL
    "videocall_v2_enabled" -> ThreadMessageType.VIDEO_CALL_V2_ENABLED
    "videocall_enabled" -> ThreadMessageType.VIDEO_CALL_ENABLED
    else -> ThreadMessageType.UNSUPPORTED
}

// Anonymous members only expose the blurred link of their main picture
internal fun findPictureUrl(
    pictures: List<Picture>,
    isAnonymous: Boolean,
    remoteConfig: RemoteConfigProvider
): String? = pictures.firstOrNull { it.isMain }
    ?.let { picture ->
        if (isAnonymous) {
            picture.getSquareFpSmallBlurredLink()?.href
        } else {
            PictureHelper.pictureUrl(picture)
        }
    }

/**
 * The closure reason is worked out for every member but only reaches the result when the status is
 * DISABLED.
 */
internal fun parseMemberState(member: Member): InboxThreadStatus {
    val disabledReason = when (member.deactivationReason) {
        ClosureReason.FRAUD_USER -> InboxThreadDisabledReason.FRAUD_USER
        ClosureReason.CLOSED_BY_USER -> InboxThreadDisabledReason.CLOSED_BY_USER
        null -> null
    }
    return when (member.status) {
        AccountStatus.DISABLED -> InboxThreadStatus.Disabled(disabledReason)
        // A suspended account yields Unrestricted and drops any closure reason; a missing status
        // counts as active.
        AccountStatus.SUSPENDED -> InboxThreadStatus.Unrestricted
        AccountStatus.ACTIVE, null -> InboxThreadStatus.Enabled
    }
}

internal fun ConversationThread.parseThread(
    isReadReceiptEnabled: Boolean,
    remoteConfig: RemoteConfigProvider
): InboxThread {
    val profile = this.profile
    val lastMessage = this.lastMessage
    // isMutualEmpty needs isRead to be explicitly false, so a thread with isRead null, isMutual
    // true and empty content gives false here, while isRead itself becomes false.
    return InboxThread(
        aboId = profile.aboid.toString(),
        message = lastMessage.content,
        memberPhotoUrl = findPictureUrl(
            profile.pictures,
            profile.rights?.isAnonymous == true,
            remoteConfig
        ),
        memberNickname = profile.nickname,
        isMale = profile.gender == "M",
        status = parseMemberState(profile),
        threadMessageType = parseMessageType(lastMessage.type),
        directionThread = parseDirection(lastMessage.direction),
        isOnline = profile.online == true,
        lastMessageRead = if (isReadReceiptEnabled) lastMessage.read else null,
        isRead = this.isRead ?: false,
        isAnonymous = profile.rights?.isAnonymous == true,
        isMutual = this.isMutual ?: false,
        isYourTurn = this.isYourTurn ?: false,
        isMutualEmpty = this.isRead == false
            && this.isMutual == true
            && lastMessage.content.isEmpty(),
        isEmptyThread = lastMessage.content.isEmpty(),
        isBlocked = this.isBlocked ?: false,
        isGalbeZa = this.isGalbeZa ?: false,
        isThreadOpened = this.isThreadOpened
    )
}

/**
 * An empty threads list gives an ObteTro with no threads.
 */
internal fun Threads.parseThreads(
    isReadReceiptEnabled: Boolean,
    remoteConfig: RemoteConfigProvider
): ObteTro = ObteTro(
    threads.map {
        // The same read-receipt flag and config are applied to every thread.
        it.parseThread(isReadReceiptEnabled, remoteConfig)
    }
)
