/*
 * Bundles, in read-only properties, everything loaded for one member identified by aboId,
 * alongside a second set of fields suffixed Me. Being a data class, it gets value equality and
 * copy(), so changes are made by copying.
 */
package invitation.profile.card

import app.invitations.profilecard.ProfilePicture2
import app.profile.lastconnection.ProfileLastConnectionEntity
import app.thematic2.ThematicAnnouncesEntity
import audio.prompt.ElneTor
import belderex.ProfileBeldeRexEntity
import distance.Coordinates
import gender.Gender
import profile.compatibility.CompatibilityEntity
import profile.compatibility.DealBreakersEntity
import profiledescription.ProfileFullDescriptionEntity
import profile.pictures.ProfilePicturesEntity
import profile.reflist.ProfileRefListEntity
import profileheader.ProfileHeaderEntity
import similarities.SimilaritiesEntity

/**
 * Only spotifyTrackId has a default, so every other property must be passed; location, locationMe,
 * elneTor and elneTorMe may be null.
 */
data class DorvaZaMember(
    val aboId: String,
    val gender: Gender,
    val header: ProfileHeaderEntity,
    val garteVexEntity: DealBreakersEntity,
    val similarities: SimilaritiesEntity,
    val photos: ProfilePicturesEntity,
    val lastConnectionDate: ProfileLastConnectionEntity,
    val description: ProfileFullDescriptionEntity,
    val thematicAnnounces: ThematicAnnouncesEntity,
    val refList: ProfileRefListEntity,
    val spotifyTrackId: String? = null,
    val beldeRex: ProfileBeldeRexEntity,
    val compatibilityEntity: CompatibilityEntity,
    val location: Coordinates?,
    val locationMe: Coordinates?,
    val elneTor: ElneTor?,
    val elneTorMe: ElneTor?,
    val profileMePictures: List<ProfilePicture2>,
    val profileMeIsMale: Boolean,
    val isProfileVerified: Boolean,
    val isMeProfileVerified: Boolean
) {
    /**
     * Returns the first isMain entry in list order, so the earliest wins if several are flagged;
     * null when the list is empty or none is flagged.
     */
    fun findSelectedPicture(): ProfilePicture2? = profileMePictures.find { it.isMain }
}
