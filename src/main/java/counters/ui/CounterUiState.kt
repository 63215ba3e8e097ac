package counters.ui

/**
 * The badge text of a counter; null shows no badge.
 */
data class CounterUiState(val text: String? = null)
