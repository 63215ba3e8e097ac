/*
 * Turns a room-join refusal reason string into a RestrainedState for the UI. toDescription matches
 * the reason against the companion constants and picks one of four builders: textDescription for
 * plain forbidden reasons, titledDescription for subscribed users, and userRegPopin or
 * noAccessPopin for non-subscribed users. Every builder reads its strings from the shared
 * resources field at call time, and userRegPopin also inserts the brand name from brandResources.
 * A null or unmatched reason falls back to the default forbidden text.
 */
package app.game.steps

import android.content.res.Resources
import androidx.annotation.StringRes
import brand.BrandResources
import liveroom.R

/**
 * As a data class, two mappers are equal when they hold equal resources and brandResources; it
 * keeps no other state, so one instance can map any number of reasons.
 */
data class JoinForbiddenAccessMapper(
    val resources: Resources,
    val brandResources: BrandResources
) {

    /**
     * The branches follow the constant names: a bare region or reflist reason gets
     * textDescription, subOk...Ko gets titledDescription, subKo...Ko gets noAccessPopin with a
     * reason-specific text, and every subKo...Ok gets the same userRegPopin. A new reason needs
     * both a constant and a branch here, or it reaches else.
     */
    fun toDescription(reason: String?): RestrainedState {
        // when compares the reason by equality, so a null or unrecognised reason skips every
        // branch and ends in the default text; since all constants differ, branch order does not
        // change the result.
        return when (reason) {
            regionForbidden -> textDescription(R.string.live_room_forbidden_region)
            reflistSingleParent -> textDescription(R.string.live_room_forbidden_single_parent)
            subKoReflistMusicKo -> noAccessPopin(R.string.live_room_unavailable_user_reg_music)
            reflistArtist -> textDescription(R.string.live_room_forbidden_artist)
            // All subKo...Ok reasons share this one popin, so its text is the same whichever
            // criterion they carry.
            subKoReflistArtistOk -> userRegPopin()
            subKoReflistSportAddictKo -> noAccessPopin(R.string.live_room_unavailable_user_reg_sport_addict)
            // Subscribed users get the common subscriber title plus a text chosen per reason.
            subOkReflistSportAddictKo -> titledDescription(R.string.live_room_unavailable_user_sub_sport_addict)
            subKoReflistGeekOk -> userRegPopin()
            subOkReflistArtistKo -> titledDescription(R.string.live_room_unavailable_user_sub_artist)
            subKoReflistArtistKo -> noAccessPopin(R.string.live_room_unavailable_user_reg_artist)
            subKoRegionOk -> userRegPopin()
            reflistTravel -> textDescription(R.string.live_room_forbidden_travel)
            subKoReflistGeekKo -> noAccessPopin(R.string.live_room_unavailable_user_reg_geek)
            subKoReflistSingleParentOk -> userRegPopin()
            subKoReflistAnimalLoverOk -> userRegPopin()
            subOkRegionKo -> titledDescription(R.string.live_room_unavailable_user_sub_region)
            subKoRegionKo -> noAccessPopin(R.string.live_room_unavailable_user_reg_region)
            reflistGeek -> textDescription(R.string.live_room_forbidden_geek)
            subKoReflistTravelOk -> userRegPopin()
            subOkReflistGeekKo -> titledDescription(R.string.live_room_unavailable_user_sub_geek)
            subKoReflistSingleParentKo -> noAccessPopin(R.string.live_room_unavailable_user_reg_single_parent)
            subKoReflistAnimalLoverKo -> noAccessPopin(R.string.live_room_unavailable_user_reg_animal_lover)
            reflistSportAddict -> textDescription(R.string.live_room_forbidden_sport_addict)
            subOkReflistAnimalLoverKo -> titledDescription(R.string.live_room_unavailable_user_sub_animal_lover)
            subOkReflistSingleParentKo -> titledDescription(R.string.live_room_unavailable_user_sub_single_parent)
            subKoReflistMusicOk -> userRegPopin()
            subOkReflistTravelKo -> titledDescription(R.string.live_room_unavailable_user_sub_travel)
            subOkReflistMusicKo -> titledDescription(R.string.live_room_unavailable_user_sub_music)
            reflistMusic -> textDescription(R.string.live_room_forbidden_music)
            subKoReflistTravelKo -> noAccessPopin(R.string.live_room_unavailable_user_reg_travel)
            subKoReflistSportAddictOk -> userRegPopin()
            reflistAnimalLover -> textDescription(R.string.live_room_forbidden_animal_lover)
            else -> textDescription(R.string.live_room_forbidden_default)
        }
    }

    /**
     * Resolves the string now rather than keeping the id, so the state carries finished text; this
     * is the only builder that produces no title.
     */
    fun textDescription(@StringRes resId: Int) = RestrainedState.RestrainedWithDescription(resources.getString(resId))

    /**
     * The title resource is the same for every subscribed-user reason; only the description
     * varies.
     */
    fun titledDescription(@StringRes description: Int): RestrainedState.RestrainedSubscribedUser {
        val title = resources.getString(R.string.live_room_unavailable_user_sub_title)
        val text = resources.getString(description)
        return RestrainedState.RestrainedSubscribedUser(title, text)
    }

    /**
     * Takes no argument because all subKo...Ok reasons share it. Example: with base text B,
     * benefits text T and brand name N, the description is B, two newlines, then T with N put into
     * its format placeholder by String.format.
     */
    fun userRegPopin(): RestrainedState.RestrainedNoSubscribedUser {
        val title = resources.getString(R.string.live_room_available_user_reg_title)
        // base description followed by the brand-specific benefits text
        val description = "${resources.getString(R.string.live_room_available_user_reg_description)}$doubleNewline${resources.getString(R.string.live_room_available_user_reg_benefits).format(brandResources.name)}"
        // The last two arguments are fixed key strings that differ from the pair in noAccessPopin,
        // so the two non-subscriber popins stay distinguishable even though they share a result
        // type.
        return RestrainedState.RestrainedNoSubscribedUser(title, description, "CylaRa_PopinLiveRoomUserReg_Display", "CylaRa_PopinLiveRoomUserRegCta_Tap")
    }

    fun noAccessPopin(@StringRes descriptionRes: Int): RestrainedState.RestrainedNoSubscribedUser {
        // Uses a different title resource from userRegPopin, and the description is the
        // reason-specific text alone, with no brand name or benefits appended.
        val title = resources.getString(R.string.live_room_unavailable_user_reg_title)
        val description = resources.getString(descriptionRes)
        return RestrainedState.RestrainedNoSubscribedUser(title, description, "CylaRa_PopinLiveRoomNoAccessUserReg_Display", "CylaRa_PopinLiveRoomNoAccessUserRegCta_Tap")
    }

    /**
     * Reason strings matched by toDescription; each value must be unique, since a duplicate would
     * send both reasons to the first matching branch.
     */
    companion object {
        const val regionForbidden = "ROOM_ACCESS_FORBIDDEN_REGION_ACCESS_CRITERIA_ERROR"
        const val ageForbidden = "ROOM_ACCESS_FORBIDDEN_AGE_ACCESS_CRITERIA_ERROR"
        const val reflistGeek = "ROOM_ACCESS_FORBIDDEN_REFLIST_GEEK_ACCESS_CRITERIA_ERROR"
        const val reflistMusic = "ROOM_ACCESS_FORBIDDEN_REFLIST_MUSIC_ACCESS_CRITERIA_ERROR"
        const val reflistTravel = "ROOM_ACCESS_FORBIDDEN_REFLIST_TRAVEL_ACCESS_CRITERIA_ERROR"
        const val reflistSportAddict = "ROOM_ACCESS_FORBIDDEN_REFLIST_SPORT_ADDICT_ACCESS_CRITERIA_ERROR"
        const val reflistSingleParent = "ROOM_ACCESS_FORBIDDEN_REFLIST_SINGLE_PARENT_ACCESS_CRITERIA_ERROR"
        const val reflistAnimalLover = "ROOM_ACCESS_FORBIDDEN_REFLIST_ANIMAL_LOVER_ACCESS_CRITERIA_ERROR"
        const val reflistArtist = "ROOM_ACCESS_FORBIDDEN_REFLIST_ARTIST_ACCESS_CRITERIA_ERROR"
        const val subKoRegionKo = "ROOM_ACCESS_FORBIDDEN_SUB_KO_REGION_KO_ACCESS_CRITERIA_ERROR"
        const val subKoReflistGeekKo = "ROOM_ACCESS_FORBIDDEN_SUB_KO_REFLIST_GEEK_KO_ACCESS_CRITERIA_ERROR"
        const val subKoReflistSportAddictKo = "ROOM_ACCESS_FORBIDDEN_SUB_KO_REFLIST_SPORT_ADDICT_KO_ACCESS_CRITERIA_ERROR"
        const val subKoReflistSingleParentKo = "ROOM_ACCESS_FORBIDDEN_SUB_KO_REFLIST_SINGLE_PARENT_KO_ACCESS_CRITERIA_ERROR"
        const val subKoReflistAnimalLoverKo = "ROOM_ACCESS_FORBIDDEN_SUB_KO_REFLIST_ANIMAL_LOVER_KO_ACCESS_CRITERIA_ERROR"
        const val subKoReflistArtistKo = "ROOM_ACCESS_FORBIDDEN_SUB_KO_REFLIST_ARTIST_KO_ACCESS_CRITERIA_ERROR"
        const val subKoReflistMusicKo = "ROOM_ACCESS_FORBIDDEN_SUB_KO_REFLIST_MUSIC_KO_ACCESS_CRITERIA_ERROR"
        const val subKoReflistTravelKo = "ROOM_ACCESS_FORBIDDEN_SUB_KO_REFLIST_TRAVEL_KO_ACCESS_CRITERIA_ERROR"
        const val subKoRegionOk = "ROOM_ACCESS_FORBIDDEN_SUB_KO_REGION_OK_ACCESS_CRITERIA_ERROR"
        const val subKoReflistGeekOk = "ROOM_ACCESS_FORBIDDEN_SUB_KO_REFLIST_GEEK_OK_ACCESS_CRITERIA_ERROR"
        const val subKoReflistSportAddictOk = "ROOM_ACCESS_FORBIDDEN_SUB_KO_REFLIST_SPORT_ADDICT_OK_ACCESS_CRITERIA_ERROR"
        const val subKoReflistSingleParentOk = "ROOM_ACCESS_FORBIDDEN_SUB_KO_REFLIST_SINGLE_PARENT_OK_ACCESS_CRITERIA_ERROR"
        const val subKoReflistAnimalLoverOk = "ROOM_ACCESS_FORBIDDEN_SUB_KO_REFLIST_ANIMAL_LOVER_OK_ACCESS_CRITERIA_ERROR"
        const val subKoReflistArtistOk = "ROOM_ACCESS_FORBIDDEN_SUB_KO_REFLIST_ARTIST_OK_ACCESS_CRITERIA_ERROR"
        const val subKoReflistMusicOk = "ROOM_ACCESS_FORBIDDEN_SUB_KO_REFLIST_MUSIC_OK_ACCESS_CRITERIA_ERROR"
        const val subKoReflistTravelOk = "ROOM_ACCESS_FORBIDDEN_SUB_KO_REFLIST_TRAVEL_OK_ACCESS_CRITERIA_ERROR"
        const val subOkReflistTravelKo = "ROOM_ACCESS_FORBIDDEN_SUB_OK_REFLIST_TRAVEL_KO_ACCESS_CRITERIA_ERROR"
        const val subOkReflistMusicKo = "ROOM_ACCESS_FORBIDDEN_SUB_OK_REFLIST_MUSIC_KO_ACCESS_CRITERIA_ERROR"
        const val subOkReflistArtistKo = "ROOM_ACCESS_FORBIDDEN_SUB_OK_REFLIST_ARTIST_KO_ACCESS_CRITERIA_ERROR"
        const val subOkReflistAnimalLoverKo = "ROOM_ACCESS_FORBIDDEN_SUB_OK_REFLIST_ANIMAL_LOVER_KO_ACCESS_CRITERIA_ERROR"
        const val subOkReflistSingleParentKo = "ROOM_ACCESS_FORBIDDEN_SUB_OK_REFLIST_SINGLE_PARENT_KO_ACCESS_CRITERIA_ERROR"
        const val subOkRegionKo = "ROOM_ACCESS_FORBIDDEN_SUB_OK_REGION_KO_ACCESS_CRITERIA_ERROR"
        const val subOkReflistGeekKo = "ROOM_ACCESS_FORBIDDEN_SUB_OK_REFLIST_GEEK_KO_ACCESS_CRITERIA_ERROR"
        const val subOkReflistSportAddictKo = "ROOM_ACCESS_FORBIDDEN_SUB_OK_REFLIST_SPORT_ADDICT_KO_ACCESS_CRITERIA_ERROR"
        /**
         * Separator between the base description and the benefits text in userRegPopin.
         */
        const val doubleNewline = "\n\n"
    }

}
