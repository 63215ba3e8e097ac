/*
 * Three display states for a screen: loading, content shown, or error.
 */
package net.jalvivia.android.payment.lib.paywall

sealed class LoadingState {
    data object Loading : LoadingState()
    data object Content : LoadingState()
    data object Error : LoadingState()
}
