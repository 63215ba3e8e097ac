/*
 * Parcelable row that pairs a title with its answers joined into one string.
 */
package profile.reflist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileReferentialItemViewData(
  val title: String,
  val value: String
) : Parcelable
