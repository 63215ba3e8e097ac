/*
 * Decides mirroring for local and remote HceView renderers. The local view mirrors according to
 * the last camera switch, with front camera meaning mirrored and the initial value true. The
 * remote view turns mirroring off whenever it asks for auto mode.
 */
package app.rtc.view

import app.capture.CallEvent
import app.capture.MediaControllerImpl
import io.hce.rtcengine.view.HceView

internal class RtcViewController : RtcViewListener {
    private var view: HceView? = null
    /**
     * Updated by camera switch events and read when the local view asks for auto mirroring.
     */
    private var mirrorEnabled = true

    override fun onLocalViewChanged(localView: HceView?) {
        view = localView
        if (localView != null) {
            localView.setRendererEventConsumer {
                when (it) {
                    is RendererEvent.SET_MIRROR_MODE_AUTO ->
                        mirrorEnabled.also { localView.setMirror(it) }
                }
            }
        }
    }

    override fun onRemoteViewChanged(remoteView: HceView) {
        remoteView.setRendererEventConsumer {
            when (it) {
                is RendererEvent.SET_MIRROR_MODE_AUTO ->
                    remoteView.setMirror(false)
            }
        }
    }

    override fun onMediaControllerChanged(mediaController: MediaControllerImpl) {
        mediaController.addEventListener {
            when (it) {
                is CallEvent.CameraSwitchEvent -> {
                    mirrorEnabled = it.isFrontCamera
                    // Reapplies only while the current local view is in AUTO mode, so a manual
                    // mirror choice is kept.
                    if (view?.mirrorMode == HceView.MirrorMode.AUTO) {
                        view?.setMirror(mirrorEnabled)
                    }
                }
                else -> {}
            }
        }
    }
}
