/*
 * Source of calls, found by room id or newly created; both methods may throw AccessCallException.
 */
package access.call

import net.jalvivia.android.call.access.core.AccessCallException

interface CallRepository {

    @Throws(AccessCallException::class)
    fun findCall(roomId: String) : Call

    @Throws(AccessCallException::class)
    fun createCall(receiverId: String, isVoiceCall: Boolean, eventOrigin: String) : Call

}
