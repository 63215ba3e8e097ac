/*
 * States the counter view receives: Loading, or Displayed with a title.
 */
package counters

sealed class CounterViewState {
    object Loading : CounterViewState()
    data class Displayed(private val title: String) : CounterViewState() {
        val titleText get() = title
    }
}
