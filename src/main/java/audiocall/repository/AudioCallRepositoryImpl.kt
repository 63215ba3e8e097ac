/*
 * Loads a member's profile for an audio call from MembersService and maps it into an
 * AudioCallProfile. The request asks for the profile plus pictures in the formats listed on the
 * next line. An XlException from the call, an unsuccessful response, a null body and any mapping
 * failure all end as AudioCallException.
 */
package audiocall.repository

import picture.PictureHelper
import gender.Gender
import util.ArrayJoiner
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.members.ResultMember
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.call.audio.core.AudioCallException
import audiocall.AudioCallProfile
import audiocall.AudioCallRepository
import remoteconfig.RemoteConfigProvider

class AudioCallRepositoryImpl(
    private val membersService: MembersService,
    private val remoteConfig: RemoteConfigProvider
) : AudioCallRepository {

    override fun fetchProfile(aboId: String): AudioCallProfile {
        val imageFormats = arrayOf(Picture.smallXnFormats, Picture.squareFpMediumBlurred.format)
        val resultMember = try {
            // Builds a single "pictures(...)" field whose argument is the joined format names,
            // sent alongside "profile".
            val extraParams = String.format("pictures(%s)", ArrayJoiner.join(*imageFormats))
            membersService.getMember3(
                aboId,
                listOf("profile", extraParams)
            )
        } catch (exception: XlException) {
            throw AudioCallException("Network error", exception)
        }
        if (!resultMember.isSuccessful) {
            // Thrown outside the parsing try, so it reaches the caller unwrapped, carrying the
            // response code.
            throw AudioCallException("Request not successful (${resultMember.code})", resultMember.cause)
        }
        return try {
            // The null-body throw and the missing-nickname IllegalArgumentException are both
            // inside this try, so the catch below rewraps them as "Parsing error" with the
            // original as cause.
            resultMember.body?.member?.let { member ->
                AudioCallProfile(
                    aboId = member.aboId,
                    nickname = member?.nickname ?: throw IllegalArgumentException("nickname is required"),
                    blurredPhoto = member.pictures?.find { it.isMain }?.getSquareFpMediumBlurredLink()?.href,
                    mainPhoto = member?.pictures?.find { it.isMain }?.let {
                        PictureHelper.getPictureUrl(it)
                    },
                    isMale = member?.getGenderEnum() == Gender.MALE
                )
            } ?: throw AudioCallException("Body is null", resultMember.cause)
        } catch (exception: Throwable) {
            throw AudioCallException("Parsing error", exception)
        }
    }
}
