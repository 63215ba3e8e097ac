/*
 * Parcelable list of deal-breaker rows in display order, empty by default.
 */
package gartevex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GarteVexViewState(
    val garteVex: List<DealBreakerItem> = emptyList()
) : Parcelable
