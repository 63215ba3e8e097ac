/*
 * Bundles the display state of one member's profile, plus the fields named with Me, into a single
 * immutable value that can travel between Android components as a Parcelable.
 */
package app.solranex

import android.os.Parcelable
import app.affinity.breaker.AffinityBreakerViewState
import app.audio.prompt.ElneTorViewData
import app.profile.connection.LastConnectionViewState
import app.profile.picture.ProfilePicturesViewState
import app.similarities.SimilaritiesViewState
import profile.badges.BeldeRexViewState
import gartevex.GarteVexViewState
import description.DescriptionViewState
import kotlinx.parcelize.Parcelize
import profile.header.format.ProfileFullHeaderViewState
import profile.reflist.ProfileRefListViewState
import priravan.ThematicAnnouncesViewState

/**
 * Parcelize generates the parcel code from the constructor properties in declaration order, so
 * each property type must itself be parcelable, and adding or reordering parameters changes the
 * parcel layout. Seven properties are nullable, such as spotifyTrackId and descriptionViewState;
 * all others must always be supplied. As a data class, equality compares all twenty-eight
 * properties, and copy() is how one of them is changed.
 */
@Parcelize
data class MemberViewData(
    val aboId: String,
    val nickname: String,
    val isMale: Boolean,
    val isOnlineVisible: Boolean,
    val placeholder: Int,
    val lastConnection: LastConnectionViewState,
    val profileRefListViewState: ProfileRefListViewState,
    val thematicAnnouncesViewState: ThematicAnnouncesViewState,
    val disabledTitle: String,
    val disabledDescription: String?,
    val disabledPlaceHolder: Int,
    val spotifyTrackId: String?,
    val profileMeMainPicture: ProfilePictureViewModel?,
    val profileMePlaceholder: Int,
    val similaritiesViewState: SimilaritiesViewState,
    val paymentProductName: String?,
    val profileFullHeaderViewState: ProfileFullHeaderViewState,
    val garteVexViewState: GarteVexViewState,
    val descriptionViewState: DescriptionViewState?,
    val picturesViewState: ProfilePicturesViewState,
    val beldeRexViewState: BeldeRexViewState,
    val basicSolraNexViewData: BasicSolraNexViewData,
    val elneTorViewData: ElneTorViewData?,
    val elneTorMeViewData: ElneTorViewData?,
    val isProfileVerified: Boolean,
    val isMeProfileVerified: Boolean,
    val potentiallyMutual: Boolean,
    val affinitiesViewState: AffinityBreakerViewState,
) : Parcelable
