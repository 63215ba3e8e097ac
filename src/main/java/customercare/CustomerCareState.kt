package customercare

/**
 * Outcome of loading the customer care page: its link, or nothing to show.
 */
sealed class CustomerCareState {
    data class Found(@JvmField val url: String) : CustomerCareState()
    object Unavailable : CustomerCareState()
}
