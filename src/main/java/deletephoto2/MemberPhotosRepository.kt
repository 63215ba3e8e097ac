/*
 * Loads the member's photo set and may throw MemberPhotoException.
 */
package deletephoto2

import net.jalvivia.android.deletephoto.core.MemberPhotoException

interface MemberPhotosRepository {

    @Throws(MemberPhotoException::class)
    fun loadMemberPhotos(): MembersPhotos

}
