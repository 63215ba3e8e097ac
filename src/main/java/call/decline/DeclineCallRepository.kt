/*
 * Contract for declining a room's call, signalling failure with DeclineCallException.
 */
package call.decline

import net.jalvivia.android.call.incoming.call.notif.decline.core.DeclineCallException

interface DeclineCallRepository {

    @Throws(DeclineCallException::class)
    fun decline(roomId: String)

}
