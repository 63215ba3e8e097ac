/*
 * Turns thread-list results into ThreadListState values pushed to the threadsView callback. Loaded
 * threads are mapped one row per thread into InboxThreadViewData, and the create, error and empty
 * outcomes become fixed states. Each row is built by separate resolver helpers that mostly check
 * the thread's status first. Disabled or unrestricted threads get status text, a status icon and
 * no photo. Only enabled threads show their message preview, their photo and unread styling.
 */
package inbox.view

import android.content.res.Resources
import inbox.R
import inbox.thread.InboxThread
import inbox.thread.InboxThreadDisabledReason
import inbox.thread.InboxThreadPresenter
import inbox.thread.InboxThreadStatus
import inbox.thread.ObteTro
import inbox.thread.MessageDirection
import inbox.thread.ThreadMessageType
import remoteconfig.RemoteConfigProvider
import timber.log.Timber

internal class ObteTroPresenterImpl(
    private val threadsView: (ThreadListState) -> Unit,
    private val resources: Resources,
    private val remoteConfig: RemoteConfigProvider
) : InboxThreadPresenter {
    override fun showThreads(obteTro: ObteTro) {
        threadsView.invoke(ThreadListState.ThreadList(obteTro.toViewData()))
    }

    override fun showCreateThread() {
        threadsView.invoke(ThreadListState.EmptyState)
    }

    /**
     * Logs the failure before switching the list to its error state; the exception itself is not
     * handed to the view.
     */
    override fun showError(cause: Throwable) {
        Timber.e(cause)
        threadsView.invoke(ThreadListState.ErrorState)
    }

    override fun showEmpty() {
        threadsView.invoke(ThreadListState.LoadingState)
    }

    private fun ObteTro.toViewData(): List<InboxThreadViewData> {
        return listInboxThread.map {
            // Computed once per thread and reused for both text appearance and color, so the two
            // always agree: an unread enabled TEXT thread gets the unread pair, and the same
            // thread once read gets the read pair.
            val plainMessage = isPlainMessage(it.threadMessageType, it.status, it.isRead)
            // isEmptyMutual and origin use the same test, so a mutual thread with no messages is
            // tagged MUTUAL_MATCH_INBOX and every other thread MESSAGE; online presence is hidden
            // for blocked members even when they are online.
            InboxThreadViewData(
                aboId = it.aboId,
                nickname = resolveNickname(it.memberNickname, it.isAnonymous),
                photoUrl = resolvePhotoUrl(it),
                placeholder = resolvePlaceholder(it),
                message = resolveMessageText(
                    it.threadMessageType,
                    it.directionThread,
                    it.message,
                    it.status,
                    it.isMale
                ),
                messageTextAppearance = if (plainMessage) R.style.InboxThreadMessage_Unread else R.style.InboxThreadMessage_Read,
                messageTextColor = if (plainMessage) R.color.inbox_message_unread else R.color.inbox_message_read,
                iconId = resolveIconId(it),
                isEmptyMutual = it.isMutual && it.isEmptyThread,
                isGalbeZaThread = it.isGalbeZa,
                onlineVisibility = it.isOnline && !it.isBlocked,
                isAnonymous = it.isAnonymous,
                endImage = resolveEndImage(it),
                origin = if (it.isMutual && it.isEmptyThread) "MUTUAL_MATCH_INBOX" else "MESSAGE",
                isRead = it.isRead,
                isMutual = it.isMutual
            )
            }
    }

    /**
     * Anonymous threads always show the localized anonymous label instead of the member's
     * nickname.
     */
    private fun resolveNickname(nickname: String, isAnonymous: Boolean): String {
        return if (isAnonymous) {
            resources.getString(R.string.inbox_thread_anonymous_nickname)
        } else {
            nickname
        }
    }

    /**
     * The first matching branch wins, so an unopened thread is marked New even when disabled, and
     * a null isThreadOpened falls through to the status check; YourTurn outranks a read receipt.
     */
    private fun resolveEndImage(it: InboxThread) =
        when {
            it.isThreadOpened == false -> ThreadEndImage.New
            it.status != InboxThreadStatus.Enabled -> ThreadEndImage.Nothing
            it.isYourTurn -> ThreadEndImage.YourTurn
            isReadReceiptSent(it.lastMessageRead, it.directionThread) -> ThreadEndImage.ReadReceipt
            else -> ThreadEndImage.Nothing
        }

    /**
     * Enabled threads get no icon. Every restricted state maps to the blocked drawable except
     * FRAUD_USER, which gets its own. Because the when is used as a value it must be exhaustive,
     * so a new status subtype or reason will not compile until it is mapped.
     */
    fun resolveIconId(it: InboxThread) =
        when (val status = it.status) {
            is InboxThreadStatus.Disabled -> when (status.reason) {
                InboxThreadDisabledReason.CLOSED_BY_USER -> R.drawable.ic_inbox_thread_blocked
                InboxThreadDisabledReason.FRAUD_USER -> R.drawable.ic_inbox_thread_fraud
                null -> R.drawable.ic_inbox_thread_blocked
            }
            is InboxThreadStatus.Unrestricted -> R.drawable.ic_inbox_thread_blocked
            is InboxThreadStatus.Enabled -> null
        }

    /**
     * A photo is offered only for enabled threads, and an empty URL is turned into null just like
     * a missing one.
     */
    fun resolvePhotoUrl(it: InboxThread) =
        when (it.status) {
            is InboxThreadStatus.Enabled -> it.memberPhotoUrl?.takeIf { it.isNotEmpty() }
            else -> null
        }

    /**
     * lastMessageRead is nullable and null counts as not read; receipts apply only when the last
     * message went out from this side.
     */
    fun isReadReceiptSent(lastMessageRead: Boolean?, directionThread: MessageDirection): Boolean {
        return lastMessageRead == true && directionThread == MessageDirection.SENT
    }

    /**
     * Returns a gendered placeholder drawable id.
     */
    private fun resolvePlaceholder(it: InboxThread) =
        if (it.isMale) R.drawable.placeholder_male else R.drawable.placeholder_female

    /**
     * Status overrides content: unrestricted and disabled threads show a fixed status text
     * whatever the message type, a disabled thread with no reason shows an empty string, and only
     * enabled threads reach formatMessageText.
     */
    fun resolveMessageText(
        threadMessageType: ThreadMessageType,
        directionThread: MessageDirection,
        message: String,
        status: InboxThreadStatus,
        isMale: Boolean
    ) = when (status) {
        is InboxThreadStatus.Unrestricted -> resources.getString(R.string.inbox_thread_element_member_suspend)
        is InboxThreadStatus.Enabled -> formatMessageText(threadMessageType, directionThread, message, isMale)
        is InboxThreadStatus.Disabled -> when (status.reason) {
            InboxThreadDisabledReason.FRAUD_USER -> resources.getString(R.string.inbox_thread_element_member_fraud)
            InboxThreadDisabledReason.CLOSED_BY_USER -> resources.getString(R.string.inbox_thread_element_member_closed)
            null -> ""
        }
    }

    private fun formatMessageText(
        threadMessageType: ThreadMessageType,
        directionThread: MessageDirection,
        message: String,
        isMale: Boolean
    ): String {
        // Branches are tested from top to bottom. GIF and SONG pick a sent or received text, and
        // SONG also picks a male variant from isMale. Calls, unsupported types and an empty TEXT
        // map to fixed strings, and any other case, such as a non-empty TEXT, returns the raw
        // message.
        return when {
            threadMessageType == ThreadMessageType.GIF && directionThread == MessageDirection.SENT ->
                resources.getString(R.string.inbox_gif_message_list_sent)
            threadMessageType == ThreadMessageType.GIF && directionThread == MessageDirection.RECEIVED ->
                resources.getString(R.string.inbox_gif_message_list_received)
            threadMessageType == ThreadMessageType.SONG && directionThread == MessageDirection.SENT ->
                if (isMale) { resources.getString(R.string.inbox_song_message_list_sent_male) } else { resources.getString(R.string.inbox_song_message_list_sent) }
            threadMessageType == ThreadMessageType.SONG && directionThread == MessageDirection.RECEIVED ->
                if (isMale) { resources.getString(R.string.inbox_song_message_list_received_male) } else { resources.getString(R.string.inbox_song_message_list_received) }
            // Drafts keep their text behind a bracketed label, so a label of Draft and a message
            // of hi give [Draft] hi.
            threadMessageType == ThreadMessageType.DRAFT -> {
                val draftLabel = resources.getString(R.string.inbox_draft_label)
                String.format(TEXT_FORMAT, draftLabel, message)
            }
            threadMessageType == ThreadMessageType.TEXT && message.isEmpty() -> {
                resources.getString(R.string.inbox_thread_mutual_match)
            }
            threadMessageType == ThreadMessageType.VIDEO_CALL -> {
                resources.getString(R.string.inbox_thread_video_call)
            }
            threadMessageType == ThreadMessageType.VIDEO_CALL_ENABLED -> {
                resources.getString(R.string.inbox_thread_call_enabled)
            }
            threadMessageType == ThreadMessageType.VIDEO_CALL_V2_ENABLED -> {
                resources.getString(R.string.inbox_thread_video_call_v2_enabled)
            }
            threadMessageType == ThreadMessageType.AUDIO_CALL -> {
                resources.getString(R.string.inbox_thread_audio_call)
            }
            threadMessageType == ThreadMessageType.UNSUPPORTED -> {
                resources.getString(R.string.inbox_message_unsupported_type)
            }
            else -> {
                message
            }
        }
    }

    /**
     * True only for an unread, non-draft, enabled thread: isRead false, TEXT and Enabled give
     * true, while the same thread as a DRAFT gives false.
     */
    fun isPlainMessage(
        threadMessageType: ThreadMessageType,
        status: InboxThreadStatus,
        isRead: Boolean
    ) = !isRead && threadMessageType != ThreadMessageType.DRAFT && status is InboxThreadStatus.Enabled

    companion object {
        /**
         * Positional placeholders put the label first and the message second; the backslash stops
         * Kotlin from reading $s as a string template.
         */
        private const val TEXT_FORMAT = "[%1\$s] %2\$s"
    }
}
