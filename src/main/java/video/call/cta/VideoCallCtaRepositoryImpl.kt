/*
 * Fetches a member's profile through the members service and maps it to video call prompt data,
 * turning each failure path into an InteractionsCallException.
 */
package video.call.cta

import gender.Gender
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.video.call.core.InteractionsCallException
import videocall.VideoCallCta
import videocall.VideoCallCtaRepository

class VideoCallCtaRepositoryImpl(val service: MembersService) : VideoCallCtaRepository {

    override fun fetchProfile(memberId: String): VideoCallCta {
        val response = try {
            service.getMember3(memberId, listOf("profile"))
        } catch (error: XlException) {
            throw InteractionsCallException("Network error", error)
        }

        // A non-successful response fails with its status code in the message.
        if (!response.isSuccessful) {
            throw InteractionsCallException("Request not successful (${response.code})", response.cause)
        }

        // Any failure in this block is rewrapped as a parsing error, including a null body or
        // member, a null nickname, or the Body is null exception itself. male is true only for
        // Gender.MALE.
        return try {
            val member = response.body?.member ?: throw InteractionsCallException("Body is null", response.cause)
            VideoCallCta(
                id = member.aboId,
                nickname = requireNotNull(member.nickname) { "nickname is required" },
                male = member.getGenderEnum() == Gender.MALE
            )
        } catch (e: Throwable) {
            throw InteractionsCallException("Parsing error", e)
        }
    }
}
