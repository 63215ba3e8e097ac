/*
 * Fetches the member who is being reported at the end of a call and maps them to a ReportMember.
 * Every failure becomes an EndCallException, with separate messages for a network error, a
 * non-successful response and a parsing problem.
 */
package endcall.repository

import gender.Gender
import endcall2.ReportMember
import endcall2.ReportMemberRepository
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.call.end.core.EndCallException

class EndCallReportMemberRepositoryImpl(
    private val membersService: MembersService
) : ReportMemberRepository {

    override fun getReportMember(memberId: String): ReportMember {
        val response = try {
            // Only the profile section is requested, and only XlException is wrapped here; any
            // other exception from this call propagates unchanged.
            membersService.getMember3(memberId, listOf("profile"))
        } catch (exception: XlException) {
            throw EndCallException("Network error", exception)
        }

        if (!response.isSuccessful) {
            throw EndCallException(
                message = "Request not successful (${response.code})",
                cause = response.cause
            )
        }

        // This try also catches the EndCallException thrown for a null body, so a missing body is
        // rethrown as "Parsing error", with the null-body exception as its cause.
        return try {
            val body = response.body
                ?: throw EndCallException(
                    message = "Body is null",
                    cause = response.cause
                )
            val member = body.member

            // A null nickname makes requireNotNull throw, which is reported as a parsing error;
            // any gender value other than MALE gives false.
            ReportMember(
                aboId = memberId,
                nickname = requireNotNull(member.nickname) { "nickname is required" },
                isMemberMale = member.getGenderEnum() == Gender.MALE
            )
        } catch (throwable: Throwable) {
            throw EndCallException(
                message = "Parsing error",
                cause = throwable
            )
        }
    }
}
