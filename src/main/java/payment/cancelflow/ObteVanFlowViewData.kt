/*
 * Parcelable screen data for the cancel flow, carrying a preformatted remaining-time string
 * instead of a date.
 */
package payment.cancelflow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ObteVanFlowViewData(val nickName: String,
                                val remainingBoostsCount: Int,
                                val timeLeft: String
) : Parcelable
