/*
 * Connects a camera capturer to a local video source: each captured frame may pass through an
 * optional processor, then is handed to one-shot session listeners, sampled into a short
 * saved-frame queue, and forwarded to the source's observer. The observer object created in init
 * drives everything. Its start and stop callbacks update the shared state, and its frame callback
 * feeds the listener and save paths. The session listener list and the saved-frame queue are
 * changed on the image processing thread, while processor changes are posted to the surface
 * texture helper's handler. The capturer must be initialized in init before selectFormatAndStart
 * or startCapture is called.
 */
package app.capture

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.YuvImage
import android.os.SystemClock
import app.chat.CallEngineExecutors
import app.chat.ErrorCode
import analytics2.FrameConverter
import io.hce.rtcengine.CaptureVideoFrameListener
import io.hce.rtcengine.HceError
import io.hce.rtcengine.device.VideoFrameProcessor
import java.io.Closeable
import java.util.concurrent.ConcurrentLinkedQueue
import logging.Logger
import org.webrtc.ThreadUtils
import org.webrtc.VideoFrame
import rtc.LocalVideoSource
import video.capturer.CameraEnumerationAndroid
import video.capturer.CameraEnumerator
import video.capturer.CameraVideoCapturer
import video.capturer.CapturerObserver
import video.capturer.CaptureSize
import video.capturer.SurfaceTextureHelper

/**
 * Wraps a camera capturer with frame processing, saved-frame capture
 * and lifecycle management.
 *
 * Frame processor work is posted to [handler]; listener and saved-frame work runs on
 * [CallEngineExecutors]' image processing thread, results are delivered on the main thread.
 */
class CameraCapturer(
    context: Context,
    localVideoSource: LocalVideoSource,
    surfaceTextureHelper: SurfaceTextureHelper,
    cameraEnumerator: CameraEnumerator,
    cameraEventsHandler: CameraVideoCapturer.CameraEventsHandler,
    listener: CapturerListener,
) {

    /** Notifies of capturer start/stop state changes. */
    interface CapturerListener {
        fun onCapturerStarted(success: Boolean)
        fun onCapturerStopped()
    }

    private enum class CapturerState { STARTED, STOPPED, DISPOSED }

    /**
     * Starts as DISPOSED and becomes STARTED only when the start callback reports success. The
     * stop callback sets STOPPED, and dispose sets DISPOSED again; isStarted reads only this
     * field.
     */
    private var state = CapturerState.DISPOSED

    // Resolved lazily from the front camera's supported formats.
    private val supportedFormats by lazy {
        // The first access runs the lookup and caches the result, throwing RuntimeException if no
        // front-facing device exists.
        val existingDevice = cameraEnumerator.deviceNames.firstOrNull { cameraEnumerator.isFrontFacing(it) }
            ?: throw RuntimeException("No device to open")
        cameraEnumerator.getSupportedFormats(existingDevice)
    }

    // [sessionId to listener]
    private val sessionListeners = ArrayList<Pair<String, CaptureVideoFrameListener>>()
    /**
     * The handler of the surface texture helper; addFrameProcessor, stopFrameProcessor and dispose
     * route processor changes through it.
     */
    private val handler = surfaceTextureHelper.handler
    private var frameProcessor = TextureFrameProcessor()

    // Frames saved for requestSavedFrame.
    private val savedFrames = ConcurrentLinkedQueue<SavedFrame>()
    private val frontCameraName: String
    /**
     * Null when the enumerator reports no back-facing device, which makes switchCamera fail
     * immediately.
     */
    private val backCameraName: String?

    // Name of the camera to switch to next.
    private var currentCameraName: String?

    private val capturer: CameraVideoCapturer

    private var videoSource: LocalVideoSource? = null
    /**
     * Read on the image processing thread by saveFrame, but written on whatever thread calls
     * setFrameSaveInterval or disableFrameSaving.
     */
    private var frameSaveEnabled = false

    // Max saved frames, derived from the save interval in 500ms steps (1 to 10).
    private var maxSavedFrames = 0

    // Prevents saving frames too frequently; only allows saving every 500ms.
    private var lastSaveTimeMs: Long? = null

    init {
        // A front camera is required, so construction throws before any capturer is created if
        // none is found.
        frontCameraName = cameraEnumerator.deviceNames.firstOrNull { cameraEnumerator.isFrontFacing(it) }
            ?: throw RuntimeException("No device to open")
        backCameraName = cameraEnumerator.deviceNames.firstOrNull { cameraEnumerator.isBackFacing(it) }
        // The capturer opens the front camera, so the first switch target is the back camera.
        currentCameraName = backCameraName

        capturer = cameraEnumerator.createCapturer(frontCameraName, cameraEventsHandler)
        capturer.initialize(surfaceTextureHelper, context, object : CapturerObserver {
            override fun onCapturerStarted(success: Boolean) {
                // The local source's observer is told first, so it sees the start before state
                // changes or the listener runs.
                localVideoSource.capturerObserver.onCapturerStarted(success)
                if (success) state = CapturerState.STARTED
                listener.onCapturerStarted(success)
            }

            override fun onCapturerStopped() {
                localVideoSource.capturerObserver.onCapturerStopped()
                state = CapturerState.STOPPED
                listener.onCapturerStopped()
                // Pending listeners are failed and cleared on the image processing thread, the
                // same thread that adds, delivers to and clears them elsewhere.
                CallEngineExecutors.runOnImageProcessThread {
                    for ((_, sessionCapture) in sessionListeners) {
                        sessionCapture.onError(
                            HceError(
                                HceError.Code.VIDEO_CAPTURER_NOT_ENABLED,
                                "video capturer not enabled",
                            ),
                        )
                    }
                    sessionListeners.clear()
                }
            }

            override fun onFrameCaptured(frame: VideoFrame) {
                // The processor runs only after one has been set through addFrameProcessor;
                // otherwise the camera frame passes through unchanged.
                val captured = if (frameProcessor.hasProcessor()) frameProcessor.processFrame(frame) else frame
                deliverToListeners(captured)
                // Delivery and saving both run on the processed frame before it is forwarded to
                // the local source.
                saveFrame(captured)
                // The new frame shares the captured buffer and keeps its timestamp.
                val videoFrame = VideoFrame(
                    captured.buffer,
                    (captured.rotation + 0) % 360,
                    captured.timestampNs,
                )
                // Retaining the wrapper raises the shared buffer's count. The FrameReleaser drops
                // that count once the observer returns, even if it throws.
                videoFrame.retain()
                FrameReleaser(videoFrame).use {
                    localVideoSource.capturerObserver.onFrameCaptured(videoFrame)
                }
            }
        })
        this.videoSource = localVideoSource
    }

    // ── Video configuration ─────────────────────────────────────────────────

    fun getSupportedFormats(): List<CameraEnumerationAndroid.CaptureFormat> = supportedFormats

    /**
     * An exact width and height match is used first. Failing that, the closest size is built
     * through pickSize and the two warnings are logged. With the default 640x480 and a device
     * listing only 1280x720 and 320x240, pickSize decides which one is used. The output adaptation
     * and startCapture always use CaptureDefaults.fps.fps, not the chosen format's framerate.
     */
    fun selectFormatAndStart() {
        // Check if current CaptureDefaults config matches any supported format
        val format = supportedFormats.firstOrNull { fmt ->
            fmt.width == CaptureDefaults.resolution.width &&
                fmt.height == CaptureDefaults.resolution.height
        } ?: run {
            // Fallback: find closest supported format
            val closestSize = CameraEnumerationAndroid.pickSize(
                supportedFormats.map { CaptureSize(it.width, it.height) },
                CaptureDefaults.resolution.width,
                CaptureDefaults.resolution.height,
            )
            val framerate = CameraEnumerationAndroid.pickFramerate(
                supportedFormats.map { it.framerate },
                CaptureDefaults.fps.fps,
            )
            CameraEnumerationAndroid.CaptureFormat(closestSize.width, closestSize.height, framerate)
                .also {
                    Logger.warn(
                        "This device does not support the requested format.. SDK will automatically " +
                            "change to the appropriate format. code: " +
                            ErrorCode.MEDIA_VIDEO_NOT_SUPPORT_FORMAT.code,
                    )
                    Logger.warn(
                        "width : ${it.width} | height : ${it.height} | framerate : ${it.framerate.max} " +
                            "code: ${ErrorCode.MEDIA_VIDEO_FORMAT_CHANGE.code}",
                    )
                }
        }

        // Adapts the source's output before capture restarts, so frames at the new size are
        // already scaled as requested.
        videoSource?.adaptOutputFormat(format.width, format.height, CaptureDefaults.fps.fps)

        // Restart capture with new format.
        if (isStarted()) {
            // Stops only when the state is STARTED; a STOPPED or DISPOSED capturer goes straight
            // to startCapture.
            stopCapture()
        }
        startCapture(format.width, format.height, CaptureDefaults.fps.fps)
    }

    /** Start camera capture at the given format. */
    fun startCapture(width: Int, height: Int, framerate: Int) {
        capturer.startCapture(width, height, framerate)
    }

    // ── Frame processor management ──────────────────────────────────────────

    fun addFrameProcessor(processor: VideoFrameProcessor) {
        // Setting the processor runs on the handler's thread, after any work already queued there.
        handler.post {
            frameProcessor.setProcessor(processor)
        }
    }

    fun stopFrameProcessor() {
        handler.post {
            frameProcessor.release()
        }
    }

    // ── Session listeners ───────────────────────────────────────────────────

    fun addSessionListener(sessionId: String, listener: CaptureVideoFrameListener) {
        // Adding on the image processing thread keeps every change to the list on one thread.
        CallEngineExecutors.runOnImageProcessThread {
            sessionListeners.add(sessionId to listener)
        }
    }

    private fun deliverToListeners(frame: VideoFrame) {
        // Returns before the I420 conversion when no listener is waiting.
        if (sessionListeners.isEmpty()) return
        // The converted buffer is released at the end of the posted block, after every listener's
        // YuvImage has been built from it.
        val buffer = frame.buffer.toI420()
        CallEngineExecutors.runOnImageProcessThread {
            // Each waiting listener receives exactly one frame, and the list is then cleared, so a
            // session must register again to get another.
            sessionListeners.forEach { (sessionId, captureListener) ->
                val yuvImage = FrameConverter.toYuvImage(buffer)
                CallEngineExecutors.runOnMainThread {
                    captureListener.onCaptured(sessionId, yuvImage, frame.rotation)
                }
            }
            sessionListeners.clear()
            buffer.release()
        }
    }

    // ── Camera switching ────────────────────────────────────────────────────

    fun switchCamera(switchHandler: CameraVideoCapturer.CameraSwitchHandler) {
        Logger.info("If you change the VideoConfiguration, the format may change during camera switching.")
        if (currentCameraName == null) {
            switchHandler.onCameraSwitchError("No camera to switch to.")
            return
        }
        capturer.switchCamera(object : CameraVideoCapturer.CameraSwitchHandler {
            override fun onCameraSwitchDone(isFrontCamera: Boolean) {
                // After switching to the front camera the next target is the back camera; after
                // switching to the back camera it is the front one.
                currentCameraName = if (isFrontCamera) backCameraName else frontCameraName
                switchHandler.onCameraSwitchDone(isFrontCamera)
            }

            override fun onCameraSwitchError(errorDescription: String?) {
                switchHandler.onCameraSwitchError(errorDescription)
            }
        }, currentCameraName!!)
    }

    // ── Frame saving ────────────────────────────────────────────────────────

    fun setFrameSaveInterval(localVideoFrameSaveInterval: Long) {
        // An interval of 1200 gives 1200/500 = 2 slots. An interval of 500 or less gives 1, and
        // anything from 5000 up gives 10.
        frameSaveEnabled = true
        maxSavedFrames = when {
            localVideoFrameSaveInterval >= 5000 -> 10
            localVideoFrameSaveInterval > 500 -> (localVideoFrameSaveInterval / 500).toInt()
            else -> 1
        }
    }

    fun disableFrameSaving() {
        frameSaveEnabled = false
        maxSavedFrames = 0
        // Buffers are released and the queue cleared on the image processing thread, where
        // saveFrame adds to it.
        CallEngineExecutors.runOnImageProcessThread {
            savedFrames.forEach { it.buffer.release() }
            savedFrames.clear()
        }
    }

    fun requestSavedFrame(sessionId: String, listener: CaptureVideoFrameListener) {
        // When saving is off, the error is reported on the main thread and no queue work is
        // posted.
        if (!frameSaveEnabled) {
            CallEngineExecutors.runOnMainThread {
                listener.onError(
                    HceError(HceError.Code.CAPTURE_ERROR, "JoinOptions localVideoFrameSaveEnabled is false"),
                )
            }
            return
        }
        // The time is taken on the calling thread before posting, so the retention check uses the
        // moment of the request.
        val currentTime = SystemClock.elapsedRealtime()
        CallEngineExecutors.runOnImageProcessThread {
            while (true) {
                // Expired frames are dropped oldest first. The loop stops at the first frame still
                // inside the window or when the queue is empty.
                val oldest = savedFrames.peek() ?: break
                // Drops saved frames older than the retention window, which is maxSavedFrames × 500
                // ms. For example, with 4 slots at time 10000 every frame stamped before 8000 is
                // removed. The frames are polled and their buffers released.
                if (oldest.timestamp < currentTime - (maxSavedFrames * 500)) {
                    savedFrames.poll()?.buffer?.release()
                } else {
                    break
                }
            }
            // Peek leaves the frame queued, so the oldest frame still inside the window can be
            // returned again by a later request.
            val frame = savedFrames.peek()
            if (frame != null) {
                try {
                    val nv21Buffer = FrameConverter.toNv21(frame.buffer)
                    // NV21 dimensions are cut to even values, so a 641x481 buffer is encoded as
                    // 640x480.
                    val width = frame.buffer.width - frame.buffer.width % 2
                    val height = frame.buffer.height - frame.buffer.height % 2
                    val image = YuvImage(
                        nv21Buffer,
                        ImageFormat.NV21,
                        width,
                        height,
                        intArrayOf(width, width, width),
                    )
                    CallEngineExecutors.runOnMainThread {
                        listener.onCaptured(sessionId, image, frame.rotation)
                    }
                } catch (e: Exception) {
                    CallEngineExecutors.runOnMainThread {
                        listener.onError(
                            HceError(HceError.Code.CAPTURE_ERROR, "Wrong Captured", e),
                        )
                    }
                }
            } else {
                // This runs when saving is on but no saved frame is inside the retention window.
                CallEngineExecutors.runOnMainThread {
                    listener.onError(HceError(HceError.Code.CAPTURE_ERROR, "Wrong Captured"))
                }
            }
        }
    }

    private fun saveFrame(frame: VideoFrame) {
        // The retain keeps the frame valid until the posted block runs. Each path through that
        // block releases it exactly once.
        frame.retain()
        CallEngineExecutors.runOnImageProcessThread {
            if (!frameSaveEnabled) {
                frame.release()
                return@runOnImageProcessThread
            }
            if (frameSaveEnabled && checkSaveInterval()) {
                val buffer = frame.buffer.toI420()
                val rotation = frame.rotation
                // The stamp is the save time from elapsedRealtime, not the frame's timestampNs, so
                // it matches the clock used by requestSavedFrame.
                val timestamp = SystemClock.elapsedRealtime()
                val data = SavedFrame(buffer, rotation, timestamp)
                addSavedFrame(data)
            }
            frame.release()
        }
    }

    /** Adds a saved frame, dropping and releasing the oldest one when the queue is full. */
    private fun addSavedFrame(data: SavedFrame) {
        // With maxSavedFrames 3 and three frames queued, the oldest is polled and released before
        // the new one is added, keeping the size at 3.
        if (savedFrames.size >= maxSavedFrames) {
            savedFrames.poll()?.buffer?.release()
        }
        savedFrames.add(data)
    }

    /**
     * A save is allowed only if more than 500 ms have passed since the last one. After a save at
     * 1000, a frame at 1500 is refused and one at 1501 is saved.
     */
    private fun checkSaveInterval(): Boolean {
        val currentTime = SystemClock.elapsedRealtime()
        val lastTime = lastSaveTimeMs
        if (lastTime == null) {
            lastSaveTimeMs = currentTime
            return true
        } else if (lastTime + 500 < currentTime) {
            lastSaveTimeMs = currentTime
            return true
        }
        return false
    }

    // ── Lifecycle ───────────────────────────────────────────────────────────

    /** Stops the capturer and resets the save-interval timer. */
    fun stopCapture() {
        capturer.stopCapture()
        // Clearing the timer lets the first frame after the next start be saved at once.
        lastSaveTimeMs = null
    }

    fun isStarted(): Boolean = state == CapturerState.STARTED

    fun dispose() {
        // Blocks until the processor is released on the handler's thread, so that release finishes
        // before the capturer is disposed.
        ThreadUtils.invokeAtFrontUninterruptibly(handler) {
            frameProcessor.release()
        }
        capturer.dispose()
        state = CapturerState.DISPOSED
        // Turns saving off and releases every saved buffer.
        disableFrameSaving()
    }

    /**
     * Wraps a retained [VideoFrame] that is closed (released) when used in a
     * [use] block, ensuring the frame is released even if an exception is thrown.
     */
    private class FrameReleaser(val frame: VideoFrame) : Closeable {
        override fun close() {
            frame.release()
        }
    }

    /**
     * The queue owns the I420 buffer in each entry. It is released when the entry is evicted,
     * expires or is cleared by disableFrameSaving.
     */
    data class SavedFrame(
        val buffer: VideoFrame.I420Buffer,
        val rotation: Int,
        val timestamp: Long,
    )
}
