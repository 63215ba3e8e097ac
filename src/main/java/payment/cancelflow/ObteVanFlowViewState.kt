/*
 * Result of a load: Success carries the view data, and Failure carries nothing.
 */
package payment.cancelflow

sealed class ObteVanFlowViewState {
    data class Success(val data: ObteVanFlowViewData) : ObteVanFlowViewState()
    object Failure : ObteVanFlowViewState()
}
