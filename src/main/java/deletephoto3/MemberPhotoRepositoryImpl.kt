/*
 * Loads the current member's photos from MembersService and maps the response into MembersPhotos.
 * Failures are reported as MemberPhotoException with a message telling which stage failed. An
 * XlException gives "Network error", a response that is not successful gives its status code, and
 * anything thrown while reading the body gives "Parsing error". Each picture's type string is
 * mapped to PORTRAIT or ALBUM.
 */
package deletephoto3

import deletephoto2.MemberPhotosRepository
import deletephoto2.MembersPhotos
import deletephoto2.Photo
import deletephoto2.PhotoType
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.deletephoto.core.MemberPhotoException

class MemberPhotoRepositoryImpl(
    private val memberService: MembersService,
) : MemberPhotosRepository {

    override fun loadMemberPhotos(): MembersPhotos {
        val response = try {
            memberService.getMembers()
        } catch (error: XlException) {
            throw MemberPhotoException(message = "Network error", cause = error)
        }
        // This check runs outside the parsing try, so this exception keeps its own message instead
        // of being rewrapped as a parsing error.
        if (!response.isSuccessful())
            throw MemberPhotoException(
                message = "Request not successful (${response.code})",
                cause = response.cause
            )
        // The "Body is null" exception thrown inside this block is caught by the catch Throwable
        // below. It therefore reaches callers as "Parsing error", with the body-null exception as
        // its cause.
        return try {
            val members = response.body?.members
                ?: throw MemberPhotoException(message = "Body is null", cause = response.cause)
            MembersPhotos(
                hasPhotoVerified = members.is_verified_profile,
                isJalviNixEligible = members.isJalviNixEligible,
                photos = members.pictures?.map { picture ->
                    Photo(
                        id = picture.id,
                        type = if (picture.type == PORTRAIT_TYPE) {
                            // The match is an exact, case-sensitive equality, so "Portrait" or a
                            // null type falls to ALBUM.
                            PhotoType.PORTRAIT
                        } else {
                            PhotoType.ALBUM
                        },
                        isValid = picture.isValid,
                        hasSelfieVerification = picture.hasSelfieVerification,
                    )
                } ?: emptyList(),
            )
        } catch (error: Throwable) {
            throw MemberPhotoException(message = "Parsing error", cause = error)
        }
    }

    companion object {
        private const val PORTRAIT_TYPE = "portrait"
    }
}
