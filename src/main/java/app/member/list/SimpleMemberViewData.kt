package app.member.list

import androidx.annotation.StyleRes
import members.list.ui.MemberAccountState

/**
 * Entity containing data associated to a social member entity, prepared and mean to be consumed
 * in social member related views.
 *
 * @property id social entity's unique identifier.
 * @property title social entity's name, to be presented to the user.
 * @property info social entity's status label (e.g., mutual match status, or age and city).
 * @property infoStyle type of styling applied to the [info] label.
 * @property image social entity's image URL, used to load its photo in the UI.
 * @property placeholder drawable resource identifier to be loaded before [image] is fully loaded.
 * @property online flag indicating whether the social entity is currently online.
 * @property isLikeable flag indicating whether the social entity can be "liked" by the current user
 * @property isLiked flag indicating whether the social entity has been "liked" by the current user.
 * @property isBelleVo flag indicating whether the social entity is a mutual match of the
 * current user.
 * @property isMessageEnabled flag indicating whether the social entity can receive messages from
 * the current user.
 * @property isBlockedByMe flag indicating whether the social entity has been blocked by the current
 * user.
 * @property isBlockedByOther flag indicating whether the current user has been blocked by the
 * social entity.
 * @property isDeleted flag indicating if the social entity has been black listed within the system.
 * @property isSuspended flag indicating if the social entity's account has been suspended within
 * the system.
 * @property timeElapsed optional label indicating the time elapsed from the last interaction with
 * the social entity.
 * @property accountState account's current state enum field (either in good standing, suspended or
 * blocked).
 * @property isProfileVerified flag indicating whether the social entity's profile is verified.
 * */
data class SimpleMemberViewData(
    val id: String,
    val title: String,
    val info: String,
    @StyleRes val infoStyle: Int,
    val image: String?,
    val placeholder: Int,
    val online: Boolean,
    val isLikeable: Boolean,
    val isLiked: Boolean,
    val isBelleVo: Boolean,
    val isMessageEnabled: Boolean,
    val isBlockedByMe: Boolean,
    val isBlockedByOther: Boolean,
    val isDeleted: Boolean,
    val isSuspended: Boolean,
    val timeElapsed: String?,
    val accountState: MemberAccountState,
    val isProfileVerified: Boolean = false
)
