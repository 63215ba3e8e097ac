/*
 * Published reactivation states: a singleton Loading, or Success wrapping the formatted view data.
 */
package net.jalvivia.android.me.reactivation.pass

import viewdata.ReactivationViewData

internal sealed class ReactivationState {
    object Loading : ReactivationState()
    data class Success(val data: ReactivationViewData) : ReactivationState()
}
