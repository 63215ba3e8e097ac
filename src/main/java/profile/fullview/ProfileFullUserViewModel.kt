/*
 * Holds the formatted data for the full profile screen: identity fields, a placeholder string
 * resource id, and one view state per profile section, as built by
 * ProfileFullPresenter.toViewModel. @Parcelize generates the Parcelable code, so every property
 * type must itself be parcelable. The Spotify track id, the description and the ElneTor data are
 * the only nullable parts.
 */
package profile.fullview

import android.os.Parcelable
import app.audio.prompt.ElneTorViewData
import app.profile.picture.ProfilePicturesViewState
import profile.badges.BeldeRexViewState
import gartevex.GarteVexViewState
import description.DescriptionViewState
import kotlinx.parcelize.Parcelize
import profile.header.format.ProfileFullHeaderViewState
import profile.reflist.ProfileRefListViewState
import priravan.ThematicAnnouncesViewState

@Parcelize
data class ProfileFullUserViewModel(
    val aboId: String,
    val nickname: String,
    val placeholder: Int,
    val profileRefListViewState: ProfileRefListViewState,
    val thematicAnnouncesViewState: ThematicAnnouncesViewState,
    val spotifyTrackId: String?,
    val profileFullHeaderViewState: ProfileFullHeaderViewState,
    val garteVexViewState: GarteVexViewState,
    val profileFullDescriptionViewState: DescriptionViewState?,
    val profileFullPicturesViewState: ProfilePicturesViewState,
    val beldeRexViewState: BeldeRexViewState,
    val elneTorViewData: ElneTorViewData?
) : Parcelable
