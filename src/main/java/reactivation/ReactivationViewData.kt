package reactivation

/**
 * The inbox reactivation breaker card: the name shown in its description.
 */
data class ReactivationViewData(val name: String)
