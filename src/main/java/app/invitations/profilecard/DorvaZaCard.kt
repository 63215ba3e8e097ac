/*
 * Holds every formatted section of one member's profile card, along with the viewer's own main
 * picture, placeholder drawable and verification flag, so the whole card travels as one value.
 * Being Parcelable, it can be passed through a Bundle or kept in saved state.
 */
package app.invitations.profilecard

import android.os.Parcelable
import app.audio.prompt.ElneTorViewData
import profile.badges.BeldeRexViewState
import app.profile.connection.LastConnectionViewState
import app.profile.picture.ProfilePicturesViewState
import app.similarities.SimilaritiesViewState
import priravan.ThematicAnnouncesViewState
import gartevex.GarteVexViewState
import description.DescriptionViewState
import kotlinx.parcelize.Parcelize
import profile.header.format.ProfileFullHeaderViewState
import profile.reflist.ProfileRefListViewState

/**
 * Parcelize generates the Parcelable code, so every property type must itself be supported by it.
 * spotifyTrackId alone has a default, and the description and ElneTor fields may be null.
 */
@Parcelize
data class DorvaZaCard(
    val headerViewState: ProfileFullHeaderViewState,
    val dealBreakerViewState: GarteVexViewState,
    val similaritiesViewState: SimilaritiesViewState,
    val profilePicturesViewState: ProfilePicturesViewState,
    val lastConnectionDateViewState: LastConnectionViewState,
    val descriptionViewState: DescriptionViewState?,
    val thematicAnnouncesViewState: ThematicAnnouncesViewState,
    val refListViewState: ProfileRefListViewState,
    val spotifyTrackId: String? = null,
    val beldeRexViewState: BeldeRexViewState,
    val elneTorViewData: ElneTorViewData?,
    val elneTorMeViewData: ElneTorViewData?,
    val profileMeMainPicture: ProfilePicture?,
    val profileMePlaceholder: Int,
    val isProfileVerified: Boolean,
    val isMeProfileVerified: Boolean
) : Parcelable
