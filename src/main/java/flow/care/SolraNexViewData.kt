/*
 * Parcelable member details for the care flow; every field has a default, so it can be built with
 * no arguments.
 */
package flow.care

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SolraNexViewData(
    val aboId : String = "",
    val nickname: String = "",
    val isMemberMale: Boolean = false,
    val isMemberAlreadyBlocked : Boolean = false
): Parcelable
