/*
 * Joins or creates a video call through VideoCallService and turns the JsonCall reply into a Call
 * holding the room id, API key and token. Both methods run the same three stages. An XlException
 * from the service becomes a "Network error". An unsuccessful response becomes an error carrying
 * its code and cause. Any failure while casting or reading the body becomes a "Parsing error", so
 * every failure reaches the caller as AccessCallException.
 */
package call.access

import access.call.Call
import access.call.CallRepository
import api.endpoints.VideoCallService
import api.response.Response
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.videocall.JsonCall
import net.jalvivia.android.call.access.core.AccessCallException

class AccessCallRepositoryImpl(
    private val videoCallService: VideoCallService
) : CallRepository {

    override fun findCall(roomId: String): Call {
        val response: Response<*> = try {
            videoCallService.joinVideoCall(roomId)
        } catch (exception: XlException) {
            throw AccessCallException("Network error", exception)
        }

        if (!response.isSuccessful) {
            throw AccessCallException("Request not successful (${response.code})", response.cause)
        }

        // The "Body is null" exception is thrown inside this try, so the caller receives it as the
        // cause of a "Parsing error". A body that is not a JsonCall fails the cast and ends up the
        // same way.
        try {
            val json = response.body
                ?.let { it as JsonCall }
                ?: throw AccessCallException("Body is null", response.cause)

            return Call(roomId = json.roomId, apiKey = json.apiKey, token = json.token)
        } catch (throwable: Throwable) {
            throw AccessCallException("Parsing error", throwable)
        }
    }

    override fun createCall(receiverId: String, isVoiceCall: Boolean, eventOrigin: String): Call {

        val response: Response<*> = try {
            // The flow is the same as findCall; the receiver, the voice flag and the event origin
            // are passed to the service unchanged.
            videoCallService.createVideoCall2(receiverId, isVoiceCall, eventOrigin)
        } catch (exception: XlException) {
            throw AccessCallException("Network error", exception)
        }

        if (!response.isSuccessful) {
            throw AccessCallException("Request not successful (${response.code})", response.cause)
        }

        try {
            val json = response.body
                ?.let { it as JsonCall }
                ?: throw AccessCallException("Body is null", response.cause)

            return Call(roomId = json.roomId, apiKey = json.apiKey, token = json.token)
        } catch (throwable: Throwable) {
            throw AccessCallException("Parsing error", throwable)
        }

    }
}
