/*
 * Outcomes of a reactivation load: Success with view data, or a Failure with no details.
 */
package net.jalvivia.android.reactivation.pass.breaker.fragment

import viewdata.ReactivationViewData

sealed class ReactivationState {
    data class Success(val data: ReactivationViewData) : ReactivationState()

    object Failure: ReactivationState()
}
