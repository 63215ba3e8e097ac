/*
 * Parcelable section that pairs a title with its separately formatted answer strings.
 */
package profile.reflist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileReferentialItemH2LViewData(
  val title: String,
  val values: List<String>
) : Parcelable
