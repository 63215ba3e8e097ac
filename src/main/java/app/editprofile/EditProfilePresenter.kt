/*
 * Turns the outcome of an edit-profile load into one EditProfileResult and passes it to the view
 * callback. The EditProfileView callbacks are the entry points. onError logs the throwable and
 * emits Failure. onSuccess runs buildViewData, which hands each part of the EditProfile to its own
 * formatter and gathers the outputs into one EditProfileViewData. No state is kept between calls.
 */
package app.editprofile

import app.audio.prompt.ElneTorFormatter
import app.format.OptionBuilder
import app.format.ProfileDealBreakerFormatter
import app.format.ProfilePhotoFormatter
import app.format.ProfileRefListFormatter
import app.format.ProfileRefListProvider
import app.format.ThematicAnnouncesFormatter
import app.format.BrameDorFormatter
import logging.Logger
import app.profile.edit.EditProfile
import net.jalvivia.android.R
import profile.criteria.ProfileAnswersFactory
import profile.edit.EditProfileView

class EditProfilePresenter(
    private val view: (EditProfileResult) -> Unit,
    private val profilePhotoFormatter: ProfilePhotoFormatter,
    private val brameDorFormatter: BrameDorFormatter,
    private val thematicAnnouncesFormatter: ThematicAnnouncesFormatter,
    private val profileDealBreakerFormatter: ProfileDealBreakerFormatter,
    private val profileRefListH2LFormatter: ProfileRefListProvider,
    private val profileRefListFormatter: ProfileRefListFormatter,
    private val searchRefListFormatter: OptionBuilder,
    private val elneTorFormatter: ElneTorFormatter,
    private val profileAnswersFactory: ProfileAnswersFactory,
) : EditProfileView {

    /**
     * Logs under the EditProfile tag before emitting Failure; the throwable itself is not passed
     * on to the view.
     */
    override fun onError(e: Throwable) {
        Logger.withTag("EditProfile").error(e)
        view(EditProfileResult.Failure)
    }

    /**
     * ProfileSuccess is emitted only after every formatter has returned, so a formatter that
     * throws means the view receives nothing for this load.
     */
    override fun onSuccess(editProfile: EditProfile) {
        view(EditProfileResult.ProfileSuccess(buildViewData(editProfile)))
    }

    /**
     * Nickname, essay and favourite song id are copied as they are; every other field comes from a
     * formatter or provider given the matching part of editProfile.
     */
    private fun buildViewData(editProfile: EditProfile) =
        EditProfileViewData(
            nickname = editProfile.nickname,
            profilePhotosViewState = profilePhotoFormatter.format(editProfile.profilePhotosEntity),
            essay = editProfile.essay,
            thematicAnnouncesViewState = thematicAnnouncesFormatter.format(editProfile.thematicAnnounces),
            profileFavoriteSongId = editProfile.profileFavoriteSongId,
            profileDealBreakerViewData = profileDealBreakerFormatter.format(
                editProfile.profileReferentialList,
                editProfile.editProfileRefList
            ),
            profileRefListAboutViewData = profileRefListH2LFormatter.createH2LProfileRefList(
                refListItems = profileAnswersFactory.definedItems(),
                profileReferentialList = editProfile.profileReferentialList,
                editProfileRefList = editProfile.editProfileRefList,
                section = R.string.ref_list_about_title
            ),
            profileRefListDailyViewData = profileRefListH2LFormatter.createH2LProfileRefList(
                refListItems = profileAnswersFactory.undefinedItems(),
                profileReferentialList = editProfile.profileReferentialList,
                editProfileRefList = editProfile.editProfileRefList,
                section = R.string.ref_list_daily_title
            ),
            profileRefListMyInterestsViewData = profileRefListH2LFormatter.createH2LProfileRefList(
                refListItems = profileAnswersFactory.lessImportantUndefinedItems(),
                profileReferentialList = editProfile.profileReferentialList,
                editProfileRefList = editProfile.editProfileRefList,
                section = R.string.ref_list_interests_title
            ),
            profileRefListViewData = profileRefListFormatter.format(
                editProfile.profileReferentialList,
                editProfile.editProfileRefList
            ),
            searchRefListViewData = searchRefListFormatter.build(
                editProfile.searchReferentialList,
                editProfile.editProfileRefList
            ),
            elneTorViewData = elneTorFormatter.format(editProfile.elneTor),
            brameDorViewData = brameDorFormatter.map(editProfile.verifiedStatus)
        )

}
