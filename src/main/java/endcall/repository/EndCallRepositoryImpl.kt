/*
 * Leaves a video call room through VideoCallApi. Any failure is raised as EndCallException: an
 * XlException is wrapped as a network error, and a non-successful response is reported with its
 * code. On success it returns nothing, and the response body is never read.
 */
package endcall.repository

import api.endpoints.VideoCallApi
import endcall2.EndCallRepository
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.call.end.core.EndCallException

class EndCallRepositoryImpl(
    private val videoCallService: VideoCallApi
) : EndCallRepository {

    override fun endCall(roomId: String) {
        val response = try {
            videoCallService.leaveVideoCall2(roomId)
        } catch (exception: XlException) {
            throw EndCallException("Network error", exception)
        }

        if (!response.isSuccessful) {
            throw EndCallException(
                message = "Request not successful (${response.code})",
                cause = response.cause
            )
        }
    }
}
