package app.profile.full

import app.member.deactivation.Song
import app.thematic2.ThematicAnnouncesEntity
import audio.prompt.ElneTor
import belderex.ProfileBeldeRexEntity
import gartevex.entity.GarteVexEntity as DealBreakersEntity
import profiledescription.ProfileFullDescriptionEntity
import profile.pictures.ProfilePicturesEntity
import profile.reflist.ProfileRefListEntity
import profileheader.ProfileHeaderEntity

/**
 * One user's full profile, assembled from separate entities. Only song and elneTor may be
 * null; every other part must be present to build it.
 */
data class ProfileFullUser(
    val id: String,
    val nickname: String,
    val isMale: Boolean,
    val profileRefList: ProfileRefListEntity,
    val thematicAnnouncesEntity : ThematicAnnouncesEntity,
    val song: Song?,
    val profileFullHeaderViewEntity: ProfileHeaderEntity,
    val garteVexEntity: DealBreakersEntity,
    val descriptionEntity : ProfileFullDescriptionEntity,
    val picturesEntity: ProfilePicturesEntity,
    val beldeRexEntity: ProfileBeldeRexEntity,
    val elneTor: ElneTor?
)
