/*
 * Ends a call by its id and signals failure with EndCallException.
 */
package endcall2

import net.jalvivia.android.call.end.core.EndCallException

interface EndCallRepository {

    @Throws(EndCallException::class)
    fun endCall(callId: String)

}
