package tooltip

/**
 * What the card shows as the previous-profile tooltip; MemberInfo carries it (null when there is none).
 */
class PreviousProfileTooltipViewData
