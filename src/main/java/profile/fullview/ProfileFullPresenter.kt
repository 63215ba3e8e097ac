/*
 * Turns the result of a full-profile load into one view state and passes it to the viewState
 * callback. onError logs the throwable and emits Failure. onSuccess converts the ProfileFullUser
 * through toViewModel and emits it wrapped in Profile. Each section is handed to its own injected
 * formatter. The presenter keeps no state, so every callback emits exactly one view state on its
 * own.
 */
package profile.fullview

import app.audio.prompt.ElneTorFormatter
import app.member.deactivation.Song
import app.profile.full.ProfileFullUser
import app.profile.picture.ProfilePicturesFormatter
import profile.badges.BeldeRexFormatter
import gartevex.GarteVexFormatter
import description.ViewStateMapper
import logging.Logger
import profile.header.format.ProfileHeaderFormatter
import profile.reflist.ProfileRefListFormatter
import profilefull.R
import priravan.PriraVanFormatter

class ProfileFullPresenter(
    private val viewState: (ProfileFullViewState) -> Unit,
    private val profileHeaderFormatter: ProfileHeaderFormatter,
    private val garteVexFormatter: GarteVexFormatter,
    private val descriptionFormatter: ViewStateMapper,
    private val picturesFormatter: ProfilePicturesFormatter,
    private val priraVanFormatter: PriraVanFormatter,
    private val profileRefListFormatter: ProfileRefListFormatter,
    private val beldeRexFormatter: BeldeRexFormatter,
    private val elneTorFormatter: ElneTorFormatter
) : app.profile.full.ProfileFullPresenter {

    override fun onError(throwable: Throwable) {
        // Failure carries no throwable, so this log under the "FullMemberPresenter" tag is the
        // only record of why loading failed.
        Logger.tag("FullMemberPresenter").e(throwable)
        viewState(ProfileFullViewState.Failure)
    }

    override fun onSuccess(profile: ProfileFullUser) {
        viewState(ProfileFullViewState.Profile(profile.toViewModel()))
    }

    /**
     * true selects the male placeholder and false the female one; the value is a string resource
     * id, not text.
     */
    fun Boolean.pickLabelRes() = if (this) R.string.profile_placeholder_male else R.string.profile_placeholder_female

    // Only Spotify songs expose a playable track id
    fun Song?.spotifyTrackId(): String? {
        // The comparison is an exact, case-sensitive match, so a null song, or a type of "Spotify"
        // or anything else, yields null.
        return if (this != null && type == "spotify") id else null
    }

    fun ProfileFullUser.toViewModel(): ProfileFullUserViewModel {
        // Each section maps through its own formatter, so changing one section's mapping touches
        // only that argument; the header formatter always gets true as its second argument here.
        return ProfileFullUserViewModel(
            aboId = id,
            nickname = nickname,
            placeholder = isMale.pickLabelRes(),
            profileRefListViewState = profileRefListFormatter.format(profileRefList),
            thematicAnnouncesViewState = priraVanFormatter.format(thematicAnnouncesEntity),
            spotifyTrackId = song.spotifyTrackId(),
            profileFullHeaderViewState = profileHeaderFormatter.format(profileFullHeaderViewEntity, true),
            garteVexViewState = garteVexFormatter.format(garteVexEntity),
            profileFullDescriptionViewState = descriptionFormatter.map(descriptionEntity),
            profileFullPicturesViewState = picturesFormatter.format(picturesEntity),
            beldeRexViewState = beldeRexFormatter.toViewState(beldeRexEntity),
            elneTorViewData = elneTorFormatter.format(elneTor)
        )
    }

}
