/*
 * Turns conversation listener callbacks into ViewState values and pushes them through the view
 * function. A failure logs the cause and emits Empty. A loaded member emits InactiveUser,
 * interests data emits Interests, and conversation data emits Messages after mapping through a
 * ConversationContentMapper. Private helpers build the shared pieces: the header (toMemberData),
 * restriction notices (buildBanner) and interest texts. They read strings from resources and pick
 * male or female variants through genderTextFormatter. No field changes between calls, so each
 * emitted state depends only on that callback's argument and the constructor dependencies.
 */
package app.chat.event

import android.content.res.Resources
import android.view.View
import conversation2.ConversationData
import conversation2.ConversationListener
import conversation2.ConversationMember
import conversation2.InterestsData
import conversation2.MemberRestriction
import conversation2.MemberStatus
import app.reflist.ReferentialItem
import app.similarities.SimilarityH2LViewData
import flow.care.SolraNexViewData
import gender.Gender
import gender.GenderResIdProvider
import gender.GenderedResources
import inbox.conversation.R
import logging.Logger
import java.time.Clock
import java.util.Locale
import remoteconfig.RemoteConfigProvider

/**
 * The view function is the only output, and each callback that returns normally invokes it exactly
 * once.
 */
class ConversationPresenterImpl(
    private val remoteConfig: RemoteConfigProvider,
    private val resources: Resources,
    private val clock: Clock,
    private val locale: Locale,
    private val placeholderFormatter: GenderResIdProvider,
    private val genderTextFormatter: GenderedResources,
    private val view: ((ViewState) -> Unit)
) : ConversationListener {
    /**
     * The cause is only logged and is not passed to the view; the view gets the Empty state so it
     * still has something to show.
     */
    override fun onFailure(cause: Throwable) {
        Logger.instance.log(cause)
        view(ViewState.Empty)
    }

    override fun onMemberLoaded(member: ConversationMember) {
        // Each listed status picks an icon, two strings and a tag. Texts that take the nickname
        // get it through String.format, which fills the format specifiers in the resource string.
        val memberData = when (member.status) {
            MemberStatus.SUSPENDED -> {
                val iconId = R.drawable.ic_member_inactive
                val message = resources.getString(R.string.highlight_list_element_member_suspend)
                // getString chooses the male or female resource from member.gender, and only
                // afterwards is the nickname inserted.
                val title = genderTextFormatter.getString(
                    member.gender,
                    R.string.conversation_content_member_suspend_male,
                    R.string.conversation_content_member_suspend_female
                ).format(member.nickname)

                InactiveUserViewData(iconId, message, title, "suspended")
            }
            MemberStatus.FRAUD_USER -> {
                val iconId = R.drawable.ic_member_scam
                val title = resources.getString(R.string.highlight_list_element_scam)
                val message = resources.getString(R.string.conversation_content_scam)

                InactiveUserViewData(iconId, title, message, "scammer")
            }
            MemberStatus.CLOSED_BY_USER -> {
                val iconId = R.drawable.ic_member_inactive
                val message = resources.getString(R.string.highlight_list_element_member_supp)
                val title = resources.getString(R.string.conversation_content_member_supp).format(member.nickname)

                InactiveUserViewData(iconId, message, title, "deleted")
            }
            else -> {
                // Any other status still emits InactiveUser, but with a zero icon id and empty
                // strings and tag.
                InactiveUserViewData(0, "", "", "")
            }
        }
        // The header comes from toMemberData, which drops the photo and sets isInactive whenever
        // hasNoStatus is false.
        view(ViewState.InactiveUser(memberData, member.toMemberData()))
    }

    override fun onInterestsLoaded(interestsData: InterestsData) {
        val member = interestsData.member
        val memberMe = interestsData.memberMe
        val interests = interestsData.interests
        // The same interests list is converted twice: once into comma-joined strings and once into
        // per-answer lists. The two placeholders come from each member's own gender.
        val interestsViewData = InterestsViewData(
            memberPictureUrl = member.photoHref,
            memberPicturePlaceholder = placeholderFormatter.getTitleResId(member.gender),
            memberMePictureUrl = memberMe.pictureUrl,
            memberMePicturePlaceholder = placeholderFormatter.getTitleResId(memberMe.gender),
            interests = interests.toInterestItems(),
            interestsH2l = interests.toInterestData(),
            isBelleVo = member.isMutual,
            interestsTitle = buildTitle(isMutual = member.isMutual),
            interestsSubtitle = buildSubtitle(
                interests.isNotEmpty(),
                member.isMutual,
                member.gender,
                member.nickname
            ),
            interestsSubtitleVisibility = computeVisibility(member.isMutual, interests.isNotEmpty()),
            interestsPicture = badgeFor(member.isMutual)
        )

        // mapNotNull removes cards for which buildBanner returns null. These are null entries,
        // unlisted restrictions, or QUOTAS with no remaining count.
        view(
            ViewState.Interests(
                interestsViewData,
                interestsData.member.toMemberData(),
                interestsData.markAsReadData,
                interestsData.informationCards.mapNotNull {
                    // Notices here use interestsData.member, the other member, for nickname and
                    // gender, not memberMe.
                    it.buildBanner(
                        member.nickname,
                        member.gender,
                        interestsData.quotasRemaining
                    )
                },
                interestsData.displayInput
            )
        )
    }

    override fun onResult(conversationData: ConversationData) {
        // messages.last() throws NoSuchElementException on an empty list, so onResult requires at
        // least one message.
        val mapper = ConversationContentMapper(
            clock = clock,
            resources = resources,
            aboId = conversationData.member.aboId,
            locale = locale,
            placeholderFormatter = placeholderFormatter,
            remoteConfig = remoteConfig
        )
        // threadId below is read from the raw messages list, not from these mapped events.
        val events = mapper.mapConversation(conversationData)

        // isMemberFirstMessage is true when no mapped Message event is from ME. That includes the
        // case where events hold no Message at all.
        val messagesViewData = MessagesViewData(
            threadId = conversationData.messages.last().threadId,
            messages = events,
            memberId = conversationData.member.aboId,
            isMemberFirstMessage = events.filterIsInstance<ChatEvent.Message>().none { it.from == MessageSide.ME }
        )

        view(
            ViewState.Messages(
                messages = messagesViewData,
                header = conversationData.member.toMemberData(),
                markAsReadData = conversationData.markAsReadData,
                informationCards = conversationData.informationCards.mapNotNull {
                    // This is the same notice building as in onInterestsLoaded, so edits to
                    // buildBanner affect both states.
                    it.buildBanner(
                        conversationData.member.nickname,
                        conversationData.member.gender,
                        conversationData.quotasRemaining
                    )
                },
                displayInput = conversationData.displayInput,
                hasMemberMeCallsInterests = conversationData.memberMe.hasMemberMeCallsInterest
            )
        )
    }

    /**
     * Because this is an extension on a nullable receiver, a null restriction falls to the else
     * branch and yields null. Gendered cases pick the resource by the other member's gender.
     * FilteredCriteria keeps its text unformatted, while FilteredPhoto, BlockedByMe and
     * BlockedByOther insert the nickname.
     */
    private fun MemberRestriction?.buildBanner(
        nickname: String,
        gender: Gender,
        quotasRemaining: Int?
    ): Notice? {
        return when (this) {
            MemberRestriction.FILTERED_CRITERIA -> {
                val title = genderTextFormatter.getString(
                    gender,
                    R.string.information_card_filtered_criteria_male,
                    R.string.information_card_filtered_criteria_female
                )
                Notice.FilteredCriteria(
                    text = title,
                )
            }
            MemberRestriction.FILTERED_PHOTO -> {
                val title = genderTextFormatter.getString(
                    gender,
                    R.string.information_card_filtered_photo_male,
                    R.string.information_card_filtered_photo_female
                )
                Notice.FilteredPhoto(
                    text = title.format(nickname),
                )
            }
            MemberRestriction.BLOCKED_BY_ME -> {
                val body = genderTextFormatter.getString(
                    gender,
                    R.string.information_card_blocked_by_me_male,
                    R.string.information_card_blocked_by_me_female
                )
                Notice.BlockedByMe(
                    text = body.format(nickname)
                )
            }
            MemberRestriction.BLOCKED_BY_OTHER -> {
                val body = genderTextFormatter.getString(
                    gender,
                    R.string.information_card_blocked_by_other_male,
                    R.string.information_card_blocked_by_other_female
                )
                Notice.BlockedByOther(
                    text = body.format(nickname)
                )
            }
            MemberRestriction.DECLINED -> {
                Notice.Declined(text = resources.getString(R.string.contact_invitation_declined).format(nickname))
            }
            MemberRestriction.QUOTAS_REACHED -> {
                Notice.QuotasReached(
                    text = resources.getString(R.string.quotas_reached_information_card).format(nickname)
                )
            }
            MemberRestriction.PAYMENT -> {
                // Payment carries only the nickname, not a resolved string.
                Notice.Payment(nickName = nickname)
            }
            MemberRestriction.QUOTAS -> {
                // A null count means no notice at all rather than a notice with a missing number.
                if (quotasRemaining != null) {
                    // getQuantityString picks the plural form from quotasRemaining, and format
                    // then inserts the same number. For example, a count of 3 selects the form for
                    // 3 and fills in 3.
                    val quantityString =
                        resources.getQuantityString(R.plurals.quota_conversation_left, quotasRemaining)
                    Notice.Quotas(
                        quantityString.format(quotasRemaining)
                    )
                } else {
                    null
                }
            }
            MemberRestriction.FTI -> {
                Notice.Fti(resources.getString(R.string.fti_icebreaker_text))
            }
            MemberRestriction.HARASSER -> {
                Notice.Harasser(
                    text = resources.getString(R.string.cyberbullying_harasser_description),
                    mainButtonText = resources.getString(R.string.cyberbullying_harasser_cta)
                )
            }
            MemberRestriction.HARASSED -> {
                // The description wraps the nickname in b tags, so its text carries markup, while
                // the report button text gets the plain nickname.
                Notice.Harassed(
                    text = resources.getString(R.string.cyberbullying_harassment_description).format("<b>$nickname</b>"),
                    mainButtonText = resources.getString(R.string.cyberbullying_harassement_safetytips_cta),
                    reportButtonText = resources.getString(R.string.cyberbullying_harassment_report_cta).format(nickname)
                )
            }
            MemberRestriction.SUPER_MESSAGE_ALREADY -> {
                // The Notice is named GalbeZaAlready for the SUPER_MESSAGE_ALREADY restriction; it
                // takes one unformatted string.
                Notice.GalbeZaAlready(resources.getString(R.string.message_sender_breaker_thread))
            }
            else -> {
                null
            }
        }
    }

    /**
     * Each item shows its answers joined with a comma and a space. A range answer is rendered from
     * its textId with min and max as format arguments; any other answer uses its text as is.
     */
    private fun List<ReferentialItem>.toInterestItems(): List<InterestsItemViewData> {
        return this.map {
            InterestsItemViewData(
                title = it.title,
                value = it.answers.joinToString(", ") { answer ->
                    if (answer.isRange) {
                        resources.getString(answer.textId, answer.min, answer.max)
                    } else {
                        answer.text
                    }
                }
            )
        }
    }

    /**
     * Answers use the same range-or-text rule as toInterestItems but stay a separate list per
     * interest, so the two must change together to stay consistent.
     */
    private fun List<ReferentialItem>.toInterestData(): List<SimilarityH2LViewData> {
        return map { interest ->
            SimilarityH2LViewData(
                interest.title,
                interest.answers.map { answer ->
                    if (answer.isRange) {
                        resources.getString(answer.textId, answer.min, answer.max)
                    } else {
                        answer.text
                    }
                }
            )
        }
    }

    // The badge is hidden only when the member is not mutual but there are interests to show.
    private fun computeVisibility(isMutual: Boolean, isInterestNotEmpty: Boolean) =
        if (!isMutual && isInterestNotEmpty) {
            View.GONE
        } else {
            View.VISIBLE
        }

    /**
     * The choice is a triple of icon, color and background resources, and it depends only on the
     * mutual flag.
     */
    private fun badgeFor(isMutual: Boolean): InterestsPictureViewData {

        return if (isMutual) {
            InterestsPictureViewData(
                R.drawable.ic_interests_mutual,
                R.color.interests_mutual,
                R.drawable.bg_interests_mutual
            )
        } else {
            InterestsPictureViewData(
                R.drawable.ic_interests,
                R.color.interests_default,
                R.drawable.bg_interests
            )
        }
    }

    private fun buildSubtitle(
        isInterestNotEmpty: Boolean,
        isMutual: Boolean,
        gender: Gender,
        nickname: String
    ): String {
        // Only a mutual member with interests gets the single mutual string. A mutual member with
        // no interests falls through to the gendered branch.
        return if (isMutual && isInterestNotEmpty) {
            resources.getString(R.string.similarities_mutual_match_subtitle).format(nickname)
        } else {
            val title = genderTextFormatter.getString(
                gender,
                R.string.similarities_subtitle_male,
                R.string.similarities_subtitle_female
            )
            // The subtitle joins two gendered strings with a space, and only the first one
            // receives the nickname.
            title.format(nickname) + " " + genderTextFormatter.getString(
                gender,
                R.string.similarities_subtitle_end_male,
                R.string.similarities_subtitle_end_female
            )
        }
    }

    /**
     * The title ignores interests and gender and depends only on the mutual flag.
     */
    private fun buildTitle(isMutual: Boolean): String {
        val title = resources.getString(
            if (isMutual) {
                R.string.similarities_mutual_title
            } else {
                R.string.similarities_title
            }
        )

        return title
    }

    /**
     * hasNoStatus controls two fields together: the photo is kept only when it is true, and
     * isInactive is its negation. In SolraNexViewData, isMemberMale is true only for Gender.MALE,
     * so every other gender value counts as not male.
     */
    private fun ConversationMember.toMemberData(): HeaderViewData {
        return HeaderViewData(
            aboId = aboId,
            nickname = nickname,
            photoHref = if (hasNoStatus) photoHref else null,
            placeholder = placeholderFormatter.getTitleResId(gender),
            isOnline = isOnline,
            isPremium = isPremium,
            isBlocked = isBlocked,
            hasBlockedMe = hasBlockedMe,
            isInactive = !hasNoStatus,
            solraNexViewData = SolraNexViewData(
                aboId = aboId,
                nickname = nickname,
                isMemberMale = gender == Gender.MALE,
                isMemberAlreadyBlocked = isBlocked
            ),
            isProfileVerified = isProfileVerified
        )
    }
}
