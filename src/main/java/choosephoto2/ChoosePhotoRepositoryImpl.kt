/*
 * Loads the current member's profile photos from the members service and turns them into
 * ProfilePhotoInformation. The members cache is emptied first. Service errors and XlException are
 * rethrown as ChoosePhotoException. Each picture is converted on its own, so one malformed picture
 * is logged and dropped rather than failing the whole list. A remote-config flag read in
 * canShowVerifiedBadge supplies the badge value.
 */
package choosephoto2

import app.cache.Cache
import app.thematic.TaskStatus
import app.profile.photo.ProfilePhotoItem
import app.profile.photo.ProfilePhotoInformation
import pictures.PictureHelper
import deletephoto2.PhotoType
import remoteconfig.RemoteConfigProvider
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.models.apixl.members.Members
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.choosephoto.list.core.ChoosePhotoRepository

class ChoosePhotoRepositoryImpl(
    private val cache: Cache<Members>,
    private val membersService: MembersService,
    private val remoteConfig: RemoteConfigProvider
) : ChoosePhotoRepository {

    override fun fetchPhotos(): ProfilePhotoInformation {
        try {
            // Runs before getMembers so whatever the cache held is discarded ahead of the new
            // response.
            cache.evictAll()

            val operation = membersService.getMembers()
            // A non-null cause means the call failed; it is wrapped and thrown before the body is
            // read.
            operation.cause?.let { throw ChoosePhotoRepository.ChoosePhotoException(it) }

            val members = operation.body
            // A null body and a body with no members both end here as a ChoosePhotoException.
            val member = members?.members ?: throw ChoosePhotoRepository.ChoosePhotoException("no photo for current member available")

            // Pictures without a link are skipped, and a null pictures list becomes an empty photo
            // list through orEmpty.
            val photos = member.pictures
                ?.filter { PictureHelper.link(it) != null }
                ?.mapNotNull {
                    // requireNotNull and the unknown-type throw both raise
                    // IllegalArgumentException, so a picture lacking an id, a creation date or a
                    // known type is logged and left out; for example, three pictures with one
                    // missing id give two items.
                    try {
                        ProfilePhotoItem(
                            photoUrl = PictureHelper.url(it).orEmpty(),
                            isApproved = it.isValid,
                            type = PhotoType.fromValue(it.type) ?: throw IllegalArgumentException("no type ${it.type} for picture ${it.id}"),
                            isMain = it.isMain,
                            pictureId = requireNotNull(it.id),
                            creationDate = requireNotNull(it.creationDate) { "creationDate is required" }
                        )
                    } catch (e: IllegalArgumentException) {
                        Logger.instance.error(e)
                        null
                    }
                }.orEmpty()

            return ProfilePhotoInformation(
                photos,
                member.isJalviNixEligible,
                canShowVerifiedBadge(member)
            )

        } catch (e: XlException) {
            throw ChoosePhotoRepository.ChoosePhotoException(e)
        }
    }

    /**
     * Reads the verified_profile flag from the feature-flip namespace; a missing flag counts as
     * false.
     */
    private fun canShowVerifiedBadge(member: Member): Boolean {
        val namespace = remoteConfig.getNamespace("feature-flip")
        return namespace.getBoolean("verified_profile") ?: false &&
            (member.verified_profile_status == TaskStatus.TODO || member.verified_profile_status == TaskStatus.KO) &&
            !member.pictures.isNullOrEmpty()
    }
}
