/*
 * Declines a video call room through VideoCallApi and reports failures as DeclineCallException.
 */
package call.decline.repository

import api.endpoints.VideoCallApi
import call.decline.DeclineCallRepository
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.call.incoming.call.notif.decline.core.DeclineCallException

internal class DeclineCallRepositoryImpl(
        val service: VideoCallApi
) : DeclineCallRepository {

    override fun decline(roomId: String) {
        try {
            service.declineVideoCall(roomId)
        } catch (e: XlException) {
            throw DeclineCallException("Network error", e)
        }
    }

}
