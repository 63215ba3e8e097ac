/*
 * Parcelable state for the affinity breaker: either content carrying its view data, or the empty
 * state when nothing should show.
 */
package app.affinity.breaker

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AffinityBreakerViewState : Parcelable {
    @Parcelize
    data class Content(val viewData: AffinityBreakerViewData) : AffinityBreakerViewState()

    @Parcelize
    object AffinityBreakerEmpty : AffinityBreakerViewState()
}
