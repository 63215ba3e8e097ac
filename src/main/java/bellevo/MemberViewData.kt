/*
 * Parcelable member identity with aboId, nickname and gender, with parceling generated by
 * Parcelize.
 */
package bellevo

import android.os.Parcelable
import gender.Gender
import kotlinx.parcelize.Parcelize

@Parcelize
data class MemberViewData(val aboId : String, val nickname : String, val gender: Gender) : Parcelable
