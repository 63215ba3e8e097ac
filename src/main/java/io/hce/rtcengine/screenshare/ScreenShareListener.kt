/*
 * Callbacks for a screen share: started with its session, stopped with a reason and optional
 * description, or failed with an error.
 */
package io.hce.rtcengine.screenshare

import io.hce.rtcengine.HceError
import io.hce.rtcengine.SessionListener
import io.hce.rtcengine.UserSession

interface ScreenShareListener {
    fun onStarted(session: UserSession)

    fun onStopped(reason: SessionListener.LeaveReason, description: String?)

    fun onError(error: HceError)
}
