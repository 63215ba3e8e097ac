/*
 * Builds a CallMessageInfos for a room from the video-call infos response. For calls this user
 * initiated that were missed or declined, it also fetches the receiver's nickname from the member
 * service. Every failure reaches the caller as CallMessageException. This covers network errors,
 * unsuccessful responses and problems while building the result.
 */
package callmessage

import account.AccountGateway
import app.call3.CallRepository
import callstatus.CallStatus
import api.endpoints.VideoCallApi
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.inboxplugin.call.core.CallMessageException

internal class CallMessageRepositoryImpl(
    private val videoCallService: VideoCallApi,
    private val membersService: MembersService,
    private val accountGateway: AccountGateway
) : CallRepository {

    override fun fetchCallMessage(roomId: String): CallMessageInfos {
        val response = try {
            videoCallService.getVideoCallInfos(roomId)
        } catch (e: XlException) {
            throw CallMessageException("Network error", e)
        }
        return response.run {
            // An unsuccessful response is rejected before the body is read, and the message
            // carries the response code.
            if (!isSuccessful) throw CallMessageException(
                "Request not successful ($code)",
                cause
            )
            try {
                body?.run {
                    // requireNotNull throws when there is no account or isMale is null, and the
                    // catch below rewraps that error.
                    CallMessageInfos(
                        roomId = this.roomId,
                        status = CallMessageMapper.mapCallStatus(status),
                        duration = duration,
                        memberName = if (status != CallStatus.MISSED_CALL_INITIATED && status != CallStatus.DECLINED_CALL_INITIATED) ""
                        else fetchNickname(receiver),
                        isAudioOnly = audioOnly,
                        isMale = requireNotNull(accountGateway.account?.isMale)
                    )
                } ?: throw CallMessageException("Body is null", cause)
            } catch (e: Throwable) {
                // Everything raised inside the try is rewrapped here as a parsing error. That
                // includes the Body is null exception, nickname-lookup failures and the account
                // check.
                throw CallMessageException("Parsing error", e)
            }
        }
    }

    /**
     * Loads the member with the profile field and returns its nickname, using the same network,
     * status and parsing stages as fetchCallMessage.
     */
    @Throws(CallMessageException::class)
    fun fetchNickname(memberId: Int): String {
        val response = try {
            membersService.getMember3(memberId.toString(), listOf("profile"))
        } catch (e: XlException) {
            throw CallMessageException("Network error", e)
        }
        return response.run {
            if (!isSuccessful) throw CallMessageException(
                "Request not successful ($code)",
                cause
            )
            try {
                // A null nickname fails requireNotNull and, like a null body, ends as the Parsing
                // error below.
                body?.run { requireNotNull(member.nickname) { "nickname is required" } } ?: throw CallMessageException(
                    "Body is null",
                    cause
                )
            } catch (e: Throwable) {
                throw CallMessageException("Parsing error", e)
            }
        }
    }
}
