package app.profile.edit

import app.parse.profileref.EditProfileRefList
import app.parse.profileref.ProfilePhotosEntity
import app.parse.profileref.ThematicAnnouncesEntity
import app.parse.profileref.BrameDorEntity
import audio.prompt.ElneTor

/**
 * Modèle de donnée de l'édition du profil
 */
data class EditProfile(
    val nickname: String?,
    val profilePhotosEntity: ProfilePhotosEntity,
    val essay: String? = null,
    val thematicAnnounces: ThematicAnnouncesEntity,
    val profileFavoriteSongId: String? = null,
    val profileReferentialList: Map<String, ReferentialItem>,
    val searchReferentialList: Map<String, ReferentialItem>,
    val editProfileRefList: EditProfileRefList,
    val elneTor: ElneTor?,
    val verifiedStatus: BrameDorEntity?
)
