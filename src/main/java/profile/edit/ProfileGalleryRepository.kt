/*
 * Source of profile pictures for an aboId; a failed load is signalled by throwing
 * ProfileGalleryException.
 */
package profile.edit

import net.jalvivia.android.app.core.ProfileGalleryException
import profile.pictures.ProfilePicturesEntity

interface ProfileGalleryRepository {
    @Throws(ProfileGalleryException::class)
    fun loadGallery(aboId: String): ProfilePicturesEntity
}
