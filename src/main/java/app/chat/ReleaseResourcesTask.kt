/*
 * Tears down everything CallManager holds for a session. The room is closed under the CallManager
 * lock, and the screen share, capturer and local track are released. Capture defaults return to
 * 640x480 at 30 fps, and brokers, views, listeners, stats and the moderation client are dropped.
 * The flags reset to audio off, video on, auto reconnect off and not initialized.
 */
package app.chat

import analytics2.EventReporter2
import analytics2.MetricsCollector
import app.broker.BrokerRegistry
import app.capture.CaptureDefaults
import app.chat.CallManager.autoReconnectEnabled
import app.chat.CallManager.callRoom
import app.chat.CallManager.closeRoom
import app.chat.CallManager.initialized
import app.chat.CallManager.listenerHolder
import app.chat.CallManager.localAudioEnabled
import app.chat.CallManager.localAudioTrack
import app.chat.CallManager.localVideoCapturer
import app.chat.CallManager.localVideoEnabled
import app.chat.CallManager.metadataHolder
import app.chat.CallManager.moderationClient
import app.chat.CallManager.primaryBroker
import app.chat.CallManager.primaryListener
import app.chat.CallManager.releaseScreenShare
import app.chat.CallManager.renderViewRef
import app.chat.CallManager.secondaryBroker
import app.chat.CallManager.secondaryListener
import app.chat.CallManager.statsHolder
import app.chat.CallManager.viewListeners
import app.chat.CallManager.viewMap
import io.hce.rtcengine.FPS
import io.hce.rtcengine.Resolution

internal object ReleaseResourcesTask : () -> Unit {

    override fun invoke() {
        releaseResources()
    }

    private fun releaseResources() {
        metadataHolder?.release()
        metadataHolder = null
        synchronized(CallManager) {
            // Only closing the room takes the lock; the rest of this teardown runs without it.
            callRoom?.let { closeRoom() }
        }
        localVideoCapturer?.let {
            // Screen share is released while the capturer still exists, before stopCapture and
            // release below.
            if (it.isScreenCapturing()) {
                releaseScreenShare()
                localVideoCapturer?.setProjectionCallback(null)
            }
        }
        CaptureDefaults.setResolution(Resolution.Video640x480)
        CaptureDefaults.setFps(FPS.FPS30)
        localVideoCapturer?.stopCapture()
        localVideoCapturer?.release()
        localVideoCapturer = null

        // The sink is removed before the track is disposed; this step is skipped when there is no
        // live render view or no track id.
        val renderView = renderViewRef?.get()?.sink
        if (renderView != null) {
            localAudioTrack?.getLocalTrackId()?.let { localAudioTrack?.removeVideoSink(it, renderView) }
        }
        localAudioTrack?.dispose()
        localAudioTrack = null

        primaryBroker = null
        secondaryBroker = null
        primaryListener = null
        secondaryListener = null
        BrokerRegistry.clear()
        viewMap.clear()
        viewListeners.clear()
        renderViewRef = null
        localAudioEnabled = false
        localVideoEnabled = true
        autoReconnectEnabled = false
        initialized = false
        listenerHolder.clear()
        EventReporter2.reset()
        MetricsCollector.clear()
        statsHolder?.stop()
        statsHolder = null

        moderationClient?.close()
        moderationClient = null
    }
}
