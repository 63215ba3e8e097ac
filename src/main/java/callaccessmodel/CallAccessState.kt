package callaccessmodel

/**
 * Call access of one conversation: hidden when the features can't be read, else the call data
 * and whether the date spot banner may show.
 */
sealed class CallAccessState {
    object Hidden : CallAccessState()
    data class Loaded(val viewData: CallAccessViewData, val showDateSpot: Boolean) : CallAccessState()
}
