package profile.member

import app.badge.BadgeViewData
import tooltip.PreviousProfileTooltipViewData

/**
 * Member identified by aboId; the tooltip data and the badge are optional and default to null.
 */
data class MemberInfo(
    val aboId: String,
    val previousProfileTooltipViewData: PreviousProfileTooltipViewData? = null,
    val badge: BadgeViewData? = null
)
