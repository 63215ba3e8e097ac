package net.jalvivia.android.me.reactivation.pass

import et0.ReactivationViewData

/**
 * Sealed, so a `when` over the states must cover both cases.
 */
internal sealed class ReactivationState {
    object Loading : ReactivationState()
    data class Success(val data: ReactivationViewData) : ReactivationState()
}
