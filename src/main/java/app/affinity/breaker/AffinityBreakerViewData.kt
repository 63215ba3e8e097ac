/*
 * Holds the parcelable picture URLs and placeholder resource ids for both members shown in the
 * affinity breaker.
 */
package app.affinity.breaker

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AffinityBreakerViewData(
    val memberMePicture: String?,
    val memberMePlaceholder: Int,
    val memberOtherPicture: String?,
    val memberOtherPlaceholder: Int,
) : Parcelable
