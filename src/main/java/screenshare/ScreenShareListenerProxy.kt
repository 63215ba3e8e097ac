/*
 * Forwards screen-share callbacks to an optional delegate. While the delegate is null, callbacks
 * are dropped.
 */
package screenshare

import io.hce.rtcengine.HceError
import io.hce.rtcengine.SessionListener
import io.hce.rtcengine.UserSession
import io.hce.rtcengine.screenshare.ScreenShareListener

class ScreenShareListenerProxy : ScreenShareListener {

    /**
     * Must be set again after each stop, because onStopped clears it.
     */
    var listener: ScreenShareListener? = null

    override fun onStarted(session: UserSession) {
        this.listener?.onStarted(session)
    }

    override fun onStopped(reason: SessionListener.LeaveReason, description: String?) {
        this.listener?.onStopped(reason, description)
        // The share is over, so the listener is no longer forwarded to.
        this.listener = null
    }

    override fun onError(error: HceError) {
        this.listener?.onError(error)
    }
}
