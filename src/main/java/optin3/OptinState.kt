/*
 * Opt-in screen states: loaded groups, loading, or empty.
 */
package optin3

sealed class OptinState {
    data class OptinStateLoaded(val data: List<OptinGroupViewData>) : OptinState()
    object OptinStateLoading : OptinState()
    object OptinStateEmpty : OptinState()
}
