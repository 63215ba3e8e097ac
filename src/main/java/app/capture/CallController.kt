/*
 * Wires a camera capturer and an audio controller together for a call, and turns their callbacks
 * into CallEvent objects for registered listeners. Camera callbacks from CameraCapturer become
 * error or capturer events. Start and stop results go to one pending callback each; startCapture
 * and stopCapture store these, and the first answer clears them. dispatchEvent delivers every
 * event on the call engine thread. Call release last, because it disposes the capturer and the
 * shared SurfaceTextureHelper.
 */
package app.capture

import android.content.Context
import app.chat.CallEngineExecutors
import audio.AudioController
import io.hce.rtcengine.FPS
import io.hce.rtcengine.Resolution
import java.util.concurrent.CopyOnWriteArrayList
import java.util.function.BiConsumer
import java.util.function.Consumer
import logging.Logger
import rtc.LocalVideoSource
import video.capturer.CameraEnumerator
import video.capturer.CameraEvents
import video.capturer.SurfaceTextureHelper

open class CallController(
    context: Context,
    localVideoSource: LocalVideoSource,
    cameraEnumerator: CameraEnumerator,
    private val surfaceTextureHelper: SurfaceTextureHelper
) {
    val audioController = AudioController(context)
    val cameraCapturer: CameraCapturer = CameraCapturer(context, localVideoSource,
        surfaceTextureHelper, cameraEnumerator,
        object : CameraEvents.Listener {
            override fun onCameraClosed() {
                Logger.log("onCameraClosed")
            }

            override fun onCameraDisconnected() {
                // Listeners see a disconnect the same way as an explicit stop: a capturer event
                // with enabled set to false.
                dispatchEvent(CallEvent.CameraCapturerEvent(false))
            }

            override fun onCameraError(errorDescription: String?) {
                // A null description is replaced with a fixed text, so listeners always receive a
                // non-null desc.
                dispatchEvent(CallEvent.CameraErrorEvent(errorDescription ?: "unknown camera error"))
            }

            override fun onCameraFreezed(errorDescription: String) {
                dispatchEvent(CallEvent.CameraErrorEvent(errorDescription))
            }

            override fun onCameraOpening(cameraName: String) {
                Logger.log("onCameraOpening : $cameraName")
            }

            override fun onFirstFrameAvailable() {
                Logger.log("onFirstFrameAvailable")
            }
        }, object : CameraCapturer.CapturerListener {
            override fun onCapturerStarted(success: Boolean) {
                // Each start callback answers only once. It is cleared here, so a later start
                // result with no new startCapture call reaches no one.
                startCallback?.accept(success, "")
                startCallback = null
            }

            override fun onCapturerStopped() {
                stopCallback?.accept(true, "")
                stopCallback = null
            }
        })

    var cameraEnabled = false


    val isCameraCapturing: Boolean
        get() = cameraCapturer.isStarted()

    fun stopAudio() {
        if (captureRunning) {
            audioController.stopRecording()
        }
        audioController.stop()
    }

    fun clearEventListeners() {
        eventListeners.clear()
    }

    private var eventListeners = CopyOnWriteArrayList<Consumer<CallEvent>>()
    /**
     * Delivery is posted to the call engine thread. The copy-on-write list iterates over a
     * snapshot, so listeners added or removed during delivery do not change the current pass.
     */
    fun dispatchEvent(event: CallEvent) {
        CallEngineExecutors.runOnCallEngineThread {
            for (l in eventListeners) {
                l.accept(event)
            }
        }
    }

    var audioActive = audioController.isAudioEnabled()
    var captureRunning = false
    var localVideoEnabled = false
    /**
     * The new format is stored in CaptureDefaults. A capturer that is already started is restarted
     * at once through selectFormatAndStart; a stopped one is left alone.
     */
    fun setCaptureFormat(resolution: Resolution, fps: FPS) {
        CaptureDefaults.run {
            this.resolution = resolution
            this.fps = fps
        }
        if (cameraCapturer.isStarted()) {
            cameraCapturer.selectFormatAndStart()
        }
    }

    /**
     * Any callback still pending from an earlier start is replaced and never answered. The enabled
     * event goes out at once, before onCapturerStarted reports whether the start succeeded.
     */
    fun startCapture(callback: BiConsumer<Boolean, String>?) {
        startCallback = callback
        cameraCapturer.selectFormatAndStart()
        dispatchEvent(CallEvent.CameraCapturerEvent(true))
    }

    private var startCallback: BiConsumer<Boolean, String>? = null
    private var stopCallback: BiConsumer<Boolean, String>? = null

    fun addEventListener(listener: Consumer<CallEvent>) {
        this.eventListeners.add(listener)
    }

    fun release() {
        // stopAudio runs before captureRunning is cleared, so recording is still stopped if
        // capture was running.
        stopAudio()
        captureRunning = false
        // dispose capturer
        cameraCapturer.dispose()
        surfaceTextureHelper.dispose()
    }

    fun stopCapture(callback: BiConsumer<Boolean, String>?) {
        // Stopping is refused while local video is enabled. The callback receives false with the
        // reason, no event is sent, and the capturer keeps running.
        if (localVideoEnabled) {
            callback?.accept(false, "Local Video Stream must be disabled first")
        } else {
            stopCallback = callback
            cameraCapturer.stopCapture()
            dispatchEvent(CallEvent.CameraCapturerEvent(false))
        }
    }

    fun removeEventListener(listener: Consumer<CallEvent>) {
        this.eventListeners.remove(listener)
    }

    fun setSpeakerphone(value: Boolean) {
        audioController.defaultSpeakerphone = value
    }

    var screenCapturer: ScreenCaptureSession? = null

    fun setAudioMuted(muted: Boolean) {
        CallEngineExecutors.runOnCallEngineThread {
            // Recording is paused on every call and resumed only while capture is running. Then
            // the mute flag and the audio controller are updated on the same call engine thread.
            audioController.pauseRecording()
            if (captureRunning) {
                audioController.resumeRecording()
            }

            audioActive = !muted

            audioController.setMuted(muted)
        }
    }
}
