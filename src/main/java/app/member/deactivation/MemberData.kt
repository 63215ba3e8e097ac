/*
 * Holds one fetched member's profile data alongside a parallel set of fields whose names carry Me,
 * and picks the main picture from the Me picture list.
 */
package app.member.deactivation

import affinities.AffinitiesEntity
import app.profile.lastconnection.ProfileLastConnectionEntity
import app.thematic2.ThematicAnnouncesEntity
import audio.prompt.ElneTor
import profile.reflist.entity.ProfileRefListEntity
import belderex.ProfileBeldeRexEntity
import distance.Coordinates
import gartevex.entity.CompatibilityEntity
import gartevex.entity.GarteVexEntity as DealBreakersEntity
import profiledescription.ProfileFullDescriptionEntity
import profile.pictures.ProfilePicturesEntity
import profileheader.ProfileHeaderEntity
import similarities.SimilaritiesEntity

/**
 * Status and deactivation reason may both be absent, and CloseAccountInteractor treats a null
 * profileStatus as not active. Data class equality compares every constructor property.
 */
data class MemberData(
    val id: String,
    val nickname: String,
    val isOnline: Boolean,
    val lastConnectionEntity: ProfileLastConnectionEntity,
    val isMale: Boolean,
    val potentiallyMutual: Boolean,
    val profileRefList: ProfileRefListEntity,
    val thematicAnnouncesEntity: ThematicAnnouncesEntity,
    val profileStatus: ProfileStatus?,
    val profileDeactivationReason: DeactivationReason?,

    val song: Song?,
    val profileMePictures: List<ProfilePicture>,
    val profileMeIsMale: Boolean,
    val similaritiesEntity: SimilaritiesEntity,
    val isBlockedByOther: Boolean,
    val profileHeaderEntity: ProfileHeaderEntity,

    val garteVexEntity: DealBreakersEntity,
    val descriptionEntity: ProfileFullDescriptionEntity,
    val picturesEntity: ProfilePicturesEntity,
    val beldeRexEntity: ProfileBeldeRexEntity,
    val compatibilityEntity: CompatibilityEntity,
    val location: Coordinates?,
    val locationMe: Coordinates?,
    val elneTor: ElneTor?,
    val elneTorMe: ElneTor?,
    val isProfileVerified: Boolean,
    val isMeProfileVerified: Boolean,
    val affinities: AffinitiesEntity
) {
    /**
     * Returns the first entry in profileMePictures flagged isMain, or null when the list is empty
     * or nothing is flagged; for example, [a(false), b(true), c(true)] gives b.
     */
    fun getMainPicture() : ProfilePicture? {
        return profileMePictures.firstOrNull { it.isMain }
    }
}
