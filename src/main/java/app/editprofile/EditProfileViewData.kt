/*
 * Holds everything the edit-profile screen renders, filled in one pass by
 * EditProfilePresenter.buildViewData. Fields with null defaults may be omitted by other callers,
 * though that presenter sets every field.
 */
package app.editprofile

import app.audio.prompt.ElneTorViewData
import app.format.ProfileDealBreakerViewData
import app.format.ProfilePhotosViewState
import app.format.ProfileRefListH2LViewData
import app.format.ProfileRefListViewData
import app.format.ThematicAnnouncesViewState
import app.format.BrameDorViewData

data class EditProfileViewData(
    val nickname: String?,
    val profilePhotosViewState: ProfilePhotosViewState,
    val essay: String? = null,
    val thematicAnnouncesViewState: ThematicAnnouncesViewState,
    val profileFavoriteSongId: String? = null,
    val profileDealBreakerViewData: ProfileDealBreakerViewData,
    val profileRefListAboutViewData: ProfileRefListH2LViewData,
    val profileRefListDailyViewData: ProfileRefListH2LViewData,
    val profileRefListMyInterestsViewData: ProfileRefListH2LViewData,
    val profileRefListViewData: ProfileRefListViewData,
    val searchRefListViewData: ProfileRefListViewData,
    val elneTorViewData: ElneTorViewData? = null,
    val brameDorViewData: BrameDorViewData? = null
)
