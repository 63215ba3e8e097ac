package app.member.list

import android.content.res.Resources
import java.util.EnumSet
import member.model.DeactivationReason
import member.model.MemberStatus
import member.model.SimpleMember
import members.list.ui.MemberAccountState
import gender.Gender

/**
 * Utility class used to convert a [SimpleMember] entity into a [SimpleMemberViewData] which in turn
 * is consumed by UI related components, in order to display social media profiles in the UI.
 *
 * @param resources application resources that will be used to retrieve display labels based on
 * resources (such as: strings).
 * @param timeFormatter optional time formatter used to format social entity's interaction date
 * into a human friendly "time elapsed" value, to be shown in the UI.
 * @param keepNormalImage flag which, when set, keeps the normal image even when the blurred
 * image is requested.
 * */
class SimpleMemberFormatter(
    private val resources: Resources,
    private val timeFormatter: TimeElapsedFormatter? = null,
    private val keepNormalImage: Boolean = false,
) : MemberItemFormatter {
    /**
     * Formats the specified social entity into its view data representation, consumed by UI
     * associated components.
     *
     * @param simpleMember social entity under evaluation, to be formatted as view data.
     * @param alternate alternative image flag, indicating if the model should fetch the entity's
     * blurred image or not in case of using the normal image.
     * @return an instance of [SimpleMemberViewData].
     * */
    override fun formatItem(simpleMember: SimpleMember, alternate: Boolean): SimpleMemberViewData {
        // alternate is forwarded unchanged to both the image choice and the placeholder choice.
        return buildViewData(simpleMember, alternate)
    }

    /**
     * Extracts the account state from the specified social member's instance.
     *
     * @param member social member entity under evaluation.
     * @return an instance of [MemberAccountState].
     * */
    private fun accountState(member: SimpleMember): MemberAccountState {
        return when {
            // The fraud check must come before the suspended branch. Both branches test DISABLED,
            // and only the deactivation reason tells BLOCKED from SUSPENDED.
            member.status == MemberStatus.DISABLED &&
                    member.deactivationReason == DeactivationReason.FRAUD_USER -> {
                MemberAccountState.BLOCKED
            }
            // && binds tighter than ||, so this reads SUSPENDED or (DISABLED and CLOSED_BY_USER).
            // Any other status, including DISABLED with some other reason, yields VALID.
            member.status == MemberStatus.SUSPENDED ||
                    member.status == MemberStatus.DISABLED &&
                    member.deactivationReason == DeactivationReason.CLOSED_BY_USER -> {
                MemberAccountState.SUSPENDED
            }
            else -> MemberAccountState.VALID
        }
    }

    /**
     * Picks the image to display for the specified member's entity.
     *
     * @param member social member entities under evaluation.
     * @param alternate alternative image flag, indicating if the model should fetch the entity's
     * blurred image or not in case of using the normal image.
     * @return the blurred image when requested and allowed, the normal image otherwise.
     * */
    private fun displayImage(member: SimpleMember, alternate: Boolean): String? {
        return when {
            // The blurred image is used only when it is requested and keepNormalImage is off.
            // When keepNormalImage is set, this always falls through to member.image.
            alternate && !keepNormalImage -> member.blurredImage
            else -> member.image
        }
    }

    /**
     * Fetches the style resource applied to the info label, depending on whether the social
     * entity is a mutual match or not.
     *
     * @param member social member entity under evaluation.
     * @return resource identifier of the fetched style.
     * */
    private fun placeholder(member: SimpleMember): Int {
        return when {
            // The style follows the raw isBelleVo flag, not the masked isBelleVo check
            // used for the view data flag.
            member.isBelleVo -> R.style.MembersListItemInfoBelleVo
            else -> R.style.MembersListItemInfo
        }
    }

    /**
     * Generates a human-readable social entity's status label, based on the underlying activity
     * state of the social entity (either active, suspended or inactive).
     *
     * @param member social member entity under evaluation.
     * @return an status label representation as a [String] value.
     * */
    private fun statusLabel(member: SimpleMember): String {
        return when (member.status) {
            // NULL status is rendered exactly like ACTIVE. The when has no else, so adding a
            // MemberStatus value forces this mapping to be revisited.
            MemberStatus.NULL,
            MemberStatus.ACTIVE -> when {
                member.isBelleVo -> resources.getString(R.string.sm_status_label_mutual_match)
                else -> {
                    // The resource is used as a format string with the age as its argument. The
                    // city is appended after a comma, e.g. age 30 in Lisbon gives the formatted
                    // age followed by ", Lisbon".
                    val format = resources.getString(R.string.members_list_item_age)

                    "${format.format(member.age)}, ${member.cityName}"
                }
            }
            // These two statuses match unavailableStatuses, so the label agrees with the false
            // values the flag checks return for the same member.
            MemberStatus.SUSPENDED,
            MemberStatus.DISABLED -> resources.getString(R.string.members_list_item_profile_unavailable)
        }
    }

    /**
     * Fetches the placeholder drawable associated to the specified social member's gender
     * identity.
     *
     * @param member social member entity under evaluation.
     * @param alternate alternative image flag, indicating if the model should fetch the entity's
     * blurred image or not in case of using the normal image.
     * @return resource identifier of the fetched drawable icon.
     * */
    private fun genderResId(member: SimpleMember, alternate: Boolean): Int {
        // Returns 0 for any gender other than FEMALE or MALE. Callers get no placeholder drawable
        // id in that case.
        return when {
            // Branches are checked top-down. Each blurred placeholder must be tested before the
            // plain one of its gender, or the plain one would always win.
            Gender.FEMALE == member.gender && alternate -> R.drawable.placeholder_female_blurred
            Gender.FEMALE == member.gender -> R.drawable.placeholder_female
            Gender.MALE == member.gender && alternate -> R.drawable.placeholder_male_blurred
            Gender.MALE == member.gender -> R.drawable.placeholder_male
            else -> 0
        }
    }

    /**
     * If available, presents the time elapsed since the last interaction with the current social
     * entity in a human friendly form.
     *
     * @param member social member entity under evaluation.
     * @return a time elapsed representation as a human-readable [String] value.
     * */
    private fun timeElapsed(member: SimpleMember?): String? {
        // Returns null when there is no interaction date or no formatter was supplied. The
        // formatter itself may also return null.
        return member?.interactionDate?.let { dateTime ->
            timeFormatter?.formatDateTime(dateTime)
        }
    }

    /**
     * Checks if the social entity is blocked by the current user.
     *
     * @param member social member entity under evaluation.
     * @return a [Boolean] flag indicating if the specified social entity is blocked by the current
     * user.
     * */
    fun isBlockedByMe(member: SimpleMember): Boolean {
        // Unavailable members (SUSPENDED or DISABLED) always report false here, whatever the
        // stored block flag says.
        return if (!member.isUnavailable) member.isBlockedByMe else false
    }

    /**
     * Checks if the current user is blocked by the social entity.
     *
     * @param member social member entity under evaluation.
     * @return a [Boolean] flag indicating if the current user is blocked by the specified social
     * entity.
     * */
    fun isBlockedByOther(member: SimpleMember): Boolean {
        // As with isBlockedByMe, the stored flag is ignored for unavailable members.
        return if (!member.isUnavailable) member.isBlockedByOther else false
    }

    /**
     * Checks if the social entity has been blocked from the system.
     *
     * @param member social member entity under evaluation.
     * @return a [Boolean] flag indicating if the specified social entity is blocked or not.
     * */
    fun isDeleted(member: SimpleMember): Boolean {
        // This is the same condition that makes accountState return BLOCKED, so isDeleted and
        // BLOCKED always agree.
        return member.status == MemberStatus.DISABLED &&
            member.deactivationReason == DeactivationReason.FRAUD_USER
    }

    /**
     * Checks if the social entity can be "liked" by the current user.
     *
     * @param member social member entity under evaluation.
     * @return a [Boolean] flag indicating if the specified social entity can be liked or not.
     * */
    fun isLikeable(member: SimpleMember): Boolean {
        // A member is likeable only when neither side has blocked the other and the status is not
        // in unavailableStatuses.
        return !member.isBlockedByMe && !member.isBlockedByOther && !member.isUnavailable
    }

    /**
     * Checks if the social entity has already been "liked" by the current user.
     *
     * @param member social member entity under evaluation.
     * @return a [Boolean] flag indicating if the specified social entity has been liked or not.
     * */
    fun isLiked(member: SimpleMember): Boolean {
        // The stored liked flag is reported only under the same conditions as isLikeable.
        // Otherwise this is false, so a blocked or unavailable member never shows as liked.
        return if (!member.isBlockedByMe && !member.isBlockedByOther && !member.isUnavailable) {
            member.isLiked
        } else {
            false
        }
    }

    /**
     * Checks if the social entity can receive messages form the current user.
     *
     * @param member social member entity under evaluation.
     * @return a [Boolean] flag indicating if the specified social entity can be messaged or not.
     * */
    fun isMessageEnabled(member: SimpleMember): Boolean {
        // This uses the same rule as isLikeable, so messaging and liking are always enabled
        // together.
        return !member.isBlockedByMe && !member.isBlockedByOther && !member.isUnavailable
    }

    /**
     * Checks if the specified social entity can be set as "mutual match" to the current user.
     *
     * @param member social member entity under evaluation.
     * @return a [Boolean] flag indicating if the specified social entity can be considered as a
     * mutual match or not.
     * */
    fun isBelleVo(member: SimpleMember): Boolean {
        // The mutual-match flag is masked by the same blocking and availability rule. The info
        // label and style still read member.isBelleVo directly.
        return if (!member.isBlockedByMe && !member.isBlockedByOther &&
            !member.isUnavailable
        ) {
            member.isBelleVo
        } else {
            false
        }
    }

    /**
     * Checks if the social entity's account status is suspended.
     *
     * @param member social member entity under evaluation.
     * @return a [Boolean] flag indicating if the specified social entity's account has been
     * suspended or not.
     * */
    fun isSuspended(member: SimpleMember): Boolean {
        // This is the same condition as the SUSPENDED branch of accountState. Keep the two in
        // step.
        return member.status == MemberStatus.SUSPENDED ||
            member.status == MemberStatus.DISABLED &&
            member.deactivationReason == DeactivationReason.CLOSED_BY_USER
    }

    /**
     * Builds a [SimpleMemberViewData] view data entity evaluating the specified social entity model
     * provided as argument.
     *
     * @param member social entity model instance **containing** all the data needed to elaborate
     * its view data representation.
     * @param alternate alternative image flag, indicating if the model should fetch the entity's
     * blurred image or not in case of using the normal image.
     * @return a [SimpleMemberViewData] view data associated to the social entity modeled by the
     * specified [member] argument.
     * */
    private fun buildViewData(member: SimpleMember, alternate: Boolean): SimpleMemberViewData {
        // Every derived field is computed from the same member snapshot on each call. Nothing is
        // cached between items.
        return SimpleMemberViewData(
            id = member.aboId,
            title = member.nickname,
            info = statusLabel(member),
            infoStyle = placeholder(member),
            image = displayImage(member, alternate),
            placeholder = genderResId(member, alternate),
            online = member.online,
            isLikeable = isLikeable(member),
            isLiked = isLiked(member),
            isBelleVo = isBelleVo(member),
            isMessageEnabled = isMessageEnabled(member),
            isBlockedByMe = isBlockedByMe(member),
            isBlockedByOther = isBlockedByOther(member),
            isDeleted = isDeleted(member),
            isSuspended = isSuspended(member),
            timeElapsed = timeElapsed(member),
            accountState = accountState(member),
            isProfileVerified = member.isProfileVerified
        )
    }

    companion object {
        /**
         * This set is public and shared. Changing its contents changes every
         * availability-dependent flag and the meaning of "unavailable" throughout the formatter.
         */
        val unavailableStatuses: EnumSet<MemberStatus> =
            EnumSet.of(MemberStatus.SUSPENDED, MemberStatus.DISABLED)

        // Extracts a boolean flag indicating if the current member's status states is within the
        // specified [unavailableStatuses] set.
        private val SimpleMember.isUnavailable: Boolean
            get() {
                // EnumSet membership is a constant-time bit test on the status ordinal.
                return unavailableStatuses.contains(status)
            }
    }
}
