/*
 * Callbacks that hand the controller new local and remote views and the media controller; the
 * local view may be null.
 */
package app.rtc.view

import app.capture.MediaControllerImpl
import io.hce.rtcengine.view.HceView

internal interface RtcViewListener {
    fun onLocalViewChanged(localView: HceView?)

    fun onRemoteViewChanged(remoteView: HceView)

    fun onMediaControllerChanged(mediaController: MediaControllerImpl)
}
