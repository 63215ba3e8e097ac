/*
 * Builds the details view of a conversation with one other member, identified by aboId, by pulling
 * rights, messages, the other member, my own member, that member's interests, my block list, the
 * last typing time and the read-receipt right from injected collaborators. getConversationDetails
 * calls them in a fixed order and throws ConversationException if either member cannot be found.
 * The rights object is updated with my block before the member's block flags are derived from it.
 * The message list goes through filterInterests, where a remote-config flag decides which of the
 * two video-call message types is hidden.
 */
package app.api.members

import app.blockstore.BlockedIdsProvider
import pictures.PictureHelper
import app.subscriptions.RightChecker
import app.timestamp.Timestamp
import conversation2.BlockReason
import conversation2.Conversation
import conversation2.ConversationDetails
import conversation2.ConversationDetailsRepository
import conversation2.ConversationMember
import conversation2.ConversationRepository
import conversation2.ConversationRepository2
import conversation2.InterestsMapper
import conversation2.InterestsMember
import conversation2.Message2
import conversation2.MessageType
import conversation2.RightsRepository
import gender.GenderParser
import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.inbox.messages.core.ConversationException
import remoteconfig.RemoteConfigProvider
import java.time.Clock
import java.time.Duration
import java.time.OffsetDateTime

class ConversationDetailsRepositoryImpl(
    private val remoteConfig: RemoteConfigProvider,
    private val rightsRepository: RightsRepository,
    private val messagesRepository: ConversationRepository2,
    private val memberRepository: ConversationRepository,
    private val conversationInterestsRepository: InterestsMapper,
    private val blockStore: BlockedIdsProvider,
    private val typingMessageStore: Timestamp,
    private val readReceiptRightChecker: RightChecker,
    private val genderParser: GenderParser,
    private val clock: Clock
) : ConversationDetailsRepository {

    override fun getConversationDetails(
        aboId: String,
        forceReload: Boolean
    ): ConversationDetails {

        // fetch rights
        var rights = rightsRepository.get(aboId)

        // fetch discussion content
        val discussionContent: Conversation? = if (rights.canRead) {
            // Messages are loaded only when the rights allow reading, so without that right both
            // the returned messages and harassmentType are null.
            messagesRepository.get(aboId)
        } else {
            null
        }

        // fetch member of discussion
        val conversationMember: ConversationMember =
            memberRepository.findMember(aboId, forceReload)
                ?: throw ConversationException("Member with aboId $aboId can't be fetch")

        // fetch my own member
        val memberMe: Member =
            memberRepository.getMemberMe()
                ?: throw ConversationException("Member me can't be fetch")

        // A member without a profile yields an empty interest list, and the interests mapper is
        // never called; any ConversationException it throws propagates to the caller.
        val profile = conversationMember.profile
        val interests = profile?.let { conversationInterestsRepository.mapInterests(it) } ?: listOf()
        val blockedIds = blockStore.getBlockedIds()

        // Rights is reassigned here, so the added BLOCKED_BY_ME reason shows up both in the
        // returned rights and in the member's isBlocked flag below.
        if (blockedIds.contains(aboId)) {
            rights = rights.copy(
                cannotWriteReasons = rights.cannotWriteReasons +
                    BlockReason.BLOCKED_BY_ME
            )
        }

        val now: OffsetDateTime = OffsetDateTime.now(clock)
        // the other member counts as typing if the last typing event is less than 10 seconds old
        val isTyping = typingMessageStore.get()?.let {
            // Whole seconds between the last typing event and now, truncated: typing at 12:00:00
            // and now 12:00:07 gives 7, so the member counts as typing, while 12:00:10 gives 10
            // and does not; with no stored timestamp the result is false.
            val diff = Duration.between(it, now).seconds
            diff < 10
        } ?: false
        // Holds the message list after filtering, or null when no conversation content was loaded.
        val actualInterests = filterInterests(discussionContent)

        // isBlocked and hasBlockedMe are read from the final rights reasons; my picture URL comes
        // from the first picture flagged main, or null if there is none; a null result from the
        // read-receipt check counts as no right.
        return ConversationDetails(
            rights = rights,
            messages = actualInterests,
            member = conversationMember.copy(
                isBlocked =
                rights.cannotWriteReasons.contains(BlockReason.BLOCKED_BY_ME),
                hasBlockedMe =
                rights.cannotWriteReasons.contains(BlockReason.BLOCKED_BY_OTHER)
            ),
            interestsMemberMe = InterestsMember(
                aboId = memberMe.aboId,
                pictureUrl = memberMe.pictures
                    ?.firstOrNull { it.isMain }
                    ?.let { PictureHelper.toUrl(it) },
                gender = genderParser.parseOrUnknown(memberMe.gender),
                nickname = memberMe.nickname.orEmpty(),
                isMutual = memberMe.isMutual,
                hasMemberMeCallsInterest = memberMe.hasAudioCallBadge || memberMe.hasVideoCallBadge
            ),
            interests = interests,
            harassmentType = discussionContent?.harassmentType,
            isMemberTyping = isTyping,
            hasReadReceiptRights = readReceiptRightChecker.check() == true
        )
    }

    // hides the video call messages of the call version that is not enabled
    private fun filterInterests(conversation: Conversation?): List<Message2>? {
        val namespace = remoteConfig.getNamespace("feature-flip")
        // A missing flag value counts as disabled, because only an explicit true enables it.
        val isFlagEnabled = namespace.getBoolean("live_one_one_call_v2") == true
        return conversation?.messages
            ?.filterNot {
                // With the flag on, VIDEO_CALL_ENABLED messages are dropped and
                // VIDEO_CALL_ENABLED_V2 ones kept; with it off, the reverse happens, so exactly
                // one of the two types is ever removed.
                if (isFlagEnabled) {
                    it.type == MessageType.VIDEO_CALL_ENABLED
                } else {
                    it.type == MessageType.VIDEO_CALL_ENABLED_V2
                }
            }
    }

    /**
     * Takes the first call interest whose type is "audiocall"; a null list, no match or a null
     * value all give false.
     */
    private val Member.hasAudioCallBadge: Boolean
        get() = this.callInterests?.firstOrNull {
            it.type == "audiocall"
        }?.value ?: false

    /**
     * Same lookup as the audio badge, using the "videocall" type.
     */
    private val Member.hasVideoCallBadge: Boolean
        get() = this.callInterests?.firstOrNull {
            it.type == "videocall"
        }?.value ?: false

    companion object {
        internal const val MAX_ITEMS = 10
    }
}
