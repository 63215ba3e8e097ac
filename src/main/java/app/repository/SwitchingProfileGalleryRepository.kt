/*
 * Routes gallery loads: the id "me" goes to the repository for the current user, and any other id
 * goes to the member repository.
 */
package app.repository

import profile.edit.ProfileGalleryRepository
import profile.pictures.ProfilePicturesEntity

class SwitchingProfileGalleryRepository(
    private val userProfileGalleryRepository: ProfileGalleryRepository,
    private val memberProfileGalleryRepository: ProfileGalleryRepository
) : ProfileGalleryRepository {

    override fun loadGallery(aboId: String): ProfilePicturesEntity =
        if (aboId == "me") {
            userProfileGalleryRepository.loadGallery(aboId)
        } else {
            memberProfileGalleryRepository.loadGallery(aboId)
        }
}
