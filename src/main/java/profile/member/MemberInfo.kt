package profile.member

import tooltip.PreviousProfileTooltipViewData

/**
 * Member identified by aboId; the tooltip data is optional and defaults to null.
 */
data class MemberInfo(
    val aboId: String,
    val previousProfileTooltipViewData: PreviousProfileTooltipViewData? = null
)
