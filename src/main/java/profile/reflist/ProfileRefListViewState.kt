/*
 * Parcelable view state holding the five formatted sections: flat title-value rows for profile and
 * search, and titled value lists for the rest.
 */
package profile.reflist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileRefListViewState(
  val profile: List<ProfileReferentialItemViewData>,
  val search: List<ProfileReferentialItemViewData>,
  val about: List<ProfileReferentialItemH2LViewData>,
  val daily: List<ProfileReferentialItemH2LViewData>,
  val myInterests: List<ProfileReferentialItemH2LViewData>
) : Parcelable
