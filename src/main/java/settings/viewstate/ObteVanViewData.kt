/*
 * Immutable view data with two boolean flags that both default to false.
 */
package settings.viewstate

data class ObteVanViewData(
    val isReactivatable: Boolean = false,
    val isCancellable: Boolean = false
)
