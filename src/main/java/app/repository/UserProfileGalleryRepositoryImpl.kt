/*
 * Loads the gallery from the getMembers response rather than from a per-id request. It maps that
 * response's members object through ProfilePicturesMapper and reports every failure as
 * ProfileGalleryException.
 */
package app.repository

import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.members.Members
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.app.core.ProfileGalleryException
import profile.edit.ProfileGalleryRepository
import profile.pictures.ProfilePicturesEntity
import profile.pictures.ProfilePicturesMapper

internal class UserProfileGalleryRepositoryImpl(
    private val membersService: MembersService,
    private val profilePicturesParser: ProfilePicturesMapper
) : ProfileGalleryRepository {

    /**
     * aboId is not used here; SwitchingProfileGalleryRepository routes only the id "me" to this
     * repository.
     */
    override fun loadGallery(aboId: String): ProfilePicturesEntity {
        val result = try {
            membersService.getMembers()
        } catch (e: XlException) {
            throw ProfileGalleryException("Network error", e)
        }
        if (!result.isSuccessful()) {
            throw ProfileGalleryException("Request not successful (${result.code})", result.cause)
        }
        // A null body and any mapper error both end as "Parsing error", with the null-body
        // exception kept as the cause.
        return try {
            val members: Members = result.body
                ?: throw ProfileGalleryException("Body is null", result.cause)

            profilePicturesParser.map(members.members)
        } catch (e: Throwable) {
            throw ProfileGalleryException("Parsing error", e)
        }
    }
}
