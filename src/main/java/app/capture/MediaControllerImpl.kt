/*
 * Implements HceMediaController on top of the CallController base by wrapping most operations in
 * the injected scope executor, which then calls the inherited videoController, audioController,
 * startCapture/stopCapture and dispatchEvent. Listener callbacks are posted with
 * CallEngineExecutors.runOnMainThread, so the work runs wherever scope puts it while listeners are
 * called on the main thread. State shared across calls includes screenCapturer, captureRunning,
 * speakerphoneOn and isAudioActive. Some getters, setSpeakerphoneOn and clearAudioCapturerFlag
 * skip scope and touch that state directly on the caller's thread.
 */
package app.capture

import android.Manifest
import android.content.pm.PackageManager
import android.media.projection.MediaProjection
import android.util.Size
import analytics2.EventReporter2
import app.chat.CallEngineExecutors
import app.chat.ErrorCode2
import io.hce.rtcengine.CaptureVideoFrameListener
import io.hce.rtcengine.HceError
import io.hce.rtcengine.device.HceMediaController
import io.hce.rtcengine.device.VideoFrameProcessor
import logging.Logger
import rtc.ContextProvider
import rtc.LocalVideoSource
import video.capturer.CameraEnumerator
import video.capturer.CameraVideoCapturer
import video.capturer.CapturerObserver
import video.capturer.SurfaceTextureHelper

/**
 * contextProvider supplies the context passed to the base constructor and is queried again before
 * each camera or microphone permission check.
 */
internal class MediaControllerImpl(
    private val contextProvider: ContextProvider,
    // every controller operation is handed to this executor
    private val scope: (() -> Unit) -> Unit,
    localVideoSource: LocalVideoSource,
    cameraEnumerator: CameraEnumerator,
    surfaceTextureHelper: SurfaceTextureHelper,
) : CallController(
    context = contextProvider.getContext(),
    localVideoSource = localVideoSource,
    cameraEnumerator = cameraEnumerator,
    surfaceTextureHelper = surfaceTextureHelper,
),
    HceMediaController {

    /**
     * The value is forwarded unchanged in kbps, and only once scope runs the block.
     */
    fun setMaxBitrate(maxBitrateKbps: Long) {
        scope {
            videoController.setMaxBitrate(maxBitrateKbps)
        }
    }

    fun startScreenShare(
        mediaProjection: MediaProjection,
        mediaProjectionCallback: MediaProjection.Callback,
        surfaceTextureHelper: SurfaceTextureHelper,
        capturerObserver: CapturerObserver,
        size: Size,
    ) {
        // The duplicate check runs inside scope, so the exception is thrown wherever scope
        // executes the block. It reaches this caller only if scope runs the block inline.
        scope {
            // Only one screen capture session may exist at a time. A second start without
            // stopScreenShare in between always fails here.
            if (screenCapturer != null) {
                throw Exception("ScreenShare Already Started")
            }
            screenCapturer = ScreenCaptureSession(
                mediaProjection = mediaProjection,
                mediaProjectionCallback = mediaProjectionCallback,
                surfaceTextureHelper = surfaceTextureHelper,
                capturerObserver = capturerObserver,
                videoSize = size,
            )
        }
    }

    /**
     * Listeners are registered per sessionId, so the same sessionId and listener pair must be
     * passed to removeVideoFrameListener to detach it.
     */
    fun addVideoFrameListener(sessionId: String, listener: CaptureVideoFrameListener) {
        scope {
            videoController.addCaptureVideoFrameListener(sessionId, listener)
        }
    }

    fun removeVideoFrameListener(sessionId: String, listener: CaptureVideoFrameListener) {
        scope {
            videoController.removeCaptureVideoFrameListener(sessionId, listener)
        }
    }

    /**
     * Runs directly on the caller's thread. The speakerphone methods below call it from inside
     * their scope blocks. The audio route is changed first, and then the speakerphoneOn field
     * records the requested value.
     */
    fun setSpeakerphoneOn(on: Boolean) {
        audioController.setSpeakerphoneOn(on)
        speakerphoneOn = on
    }

    /**
     * The reset is delegated to videoController and queued on scope like the other operations.
     */
    fun resetAudioEngine() {
        scope {
            videoController.reset()
        }
    }

    /**
     * Only the flag is cleared. Recording is not stopped and no event is dispatched, so a later
     * enableAudioCapturer passes its already-running check and calls startRecording again.
     */
    fun clearAudioCapturerFlag() {
        captureRunning = false
    }

    fun stopScreenShare() {
        scope {
            // The safe call makes this a no-op when no session exists. Nulling the field
            // afterwards lets startScreenShare succeed again.
            screenCapturer?.stop()
            screenCapturer = null
        }
    }

    @Deprecated(message = "Use the new API enableSpeakerphone instead", ReplaceWith("enableSpeakerphone()"))
    override fun enableSpeakerphoneMode() {
        // Unlike enableSpeakerphone, this also sets audioController.speakerphoneMode to true, and
        // it logs a deprecated-API event first.
        scope {
            Logger.event(EventReporter2.buildDeprecatedApiParams("HceMediaController.enableSpeakerphoneMode()"))
            Logger.info("enableSpeakerphoneMode")
            setSpeakerphoneOn(true)
            audioController.speakerphoneMode = true
        }
    }

    @Deprecated(message = "Use the new API disableSpeakerphoneMode instead", ReplaceWith("disableSpeakerphone()"))
    override fun disableSpeakerphoneMode() {
        // Same effect as disableSpeakerphone, with an extra deprecated-API event.
        scope {
            Logger.event(EventReporter2.buildDeprecatedApiParams("HceMediaController.disableSpeakerphoneMode()"))
            Logger.info("disableSpeakerphoneMode")
            setSpeakerphoneOn(false)
            audioController.speakerphoneMode = false
        }
    }

    /**
     * Only turns the speaker route on. speakerphoneMode is left as it was.
     */
    override fun enableSpeakerphone() {
        scope {
            Logger.info("enableSpeakerphone")
            setSpeakerphoneOn(true)
        }
    }

    /**
     * Also forces speakerphoneMode to false, so a mode set by enableSpeakerphoneMode is cleared
     * here as well.
     */
    override fun disableSpeakerphone() {
        scope {
            Logger.info("disableSpeakerphone")
            setSpeakerphoneOn(false)
            audioController.speakerphoneMode = false
        }
    }

    @Deprecated(message = "Use the new API setAudioRouteChangeListener instead", ReplaceWith("setAudioRouteChangeListener(listener)"))
    override fun getSpeakerphoneMode(): Boolean {
        Logger.info("getSpeakerphoneMode : " + audioController.isSpeakerphoneOn())
        return audioController.isSpeakerphoneOn()
    }

    override fun setAudioRouteChangeListener(listener: HceMediaController.AudioRouteChangeListener) {
        scope {
            audioController.setAudioRouteChangeListener(listener)
        }
    }

    override fun removeVideoFrameProcessor() {
        scope {
            videoController.removeVideoFrameProcessor()
        }
    }

    /**
     * Answers synchronously from isCameraCapturing without going through scope, so it may not yet
     * reflect an enable or disable still queued there.
     */
    override fun isVideoCapturerEnabled(): Boolean {
        return isCameraCapturing().also {
            Logger.info("isVideoCapturerEnabled : $it")
        }
    }

    /**
     * Checks run in a fixed order inside scope: microphone permission first, then the
     * already-running flag. Only after both pass does it start recording, dispatch the event and
     * report completion.
     */
    override fun enableAudioCapturer(listener: HceMediaController.AudioCapturerListener) {
        scope {
            // A missing RECORD_AUDIO permission is reported through listener.onError on the main
            // thread. Nothing else changes.
            if (contextProvider.getContext().checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                CallEngineExecutors.runOnMainThread {
                    Logger.error(
                        "enableAudioCapturer.onError : " +
                                "need to RECORD_AUDIO permission" +
                                " code: " + ErrorCode2.NEED_TO_RECORD_AUDIO_PERMISSION.code,
                    )
                    listener.onError(
                        HceError(
                            HceError.Code.NOT_GRANTED_AUDIO_RECORD_PERMISSION,
                            "need to RECORD_AUDIO permission",
                        ),
                    )
                }
                // return@scope leaves only the queued lambda, skipping the recording start below.
                return@scope
            }
            // A repeated enable counts as success: the listener gets onCompleted, not an error,
            // and recording is not started twice.
            if (captureRunning) {
                Logger.warn(
                    "enableAudioCapturer : " +
                            "already enabled" +
                            " code: " + ErrorCode2.MEDIA_AUDIO_CAPTURER_ALREADY_ENABLED.code,
                )
                CallEngineExecutors.runOnMainThread {
                    listener.onCompleted()
                }
                return@scope
            }
            // The flag is set before startRecording, so isAudioCapturerEnabled already reports
            // true while recording is starting.
            captureRunning = true
            audioController.startRecording()
            dispatchEvent(CallEvent.AudioCapturerEvent(true))
            CallEngineExecutors.runOnMainThread {
                listener.onCompleted()
            }
        }
    }

    /**
     * Returns the flag directly, with no scope hop and no query of the recorder.
     */
    override fun isAudioCapturerEnabled(): Boolean {
        return captureRunning
    }

    override fun disableAudioCapturer(listener: HceMediaController.AudioCapturerListener) {
        scope {
            // Capture cannot be turned off while isAudioActive is true. In that case the listener
            // gets AUDIO_ERROR, and captureRunning and recording stay unchanged.
            if (isAudioActive) {
                CallEngineExecutors.runOnMainThread {
                    Logger.error(
                        "disableAudioCapturer.onError : " +
                                "Local Audio Stream must be disabled first" +
                                ", code: " + ErrorCode2.MEDIA_AUDIO_CAPTURER_ERROR_BY_DISABLED_LOCAL_AUDIO.code,
                    )
                    listener.onError(
                        HceError(
                            HceError.Code.AUDIO_ERROR,
                            "Local Audio Stream must be disabled first",
                        ),
                    )
                }
                return@scope
            }
            // There is no check of captureRunning here, so disabling twice calls stopRecording and
            // dispatches AudioCapturerEvent(false) both times.
            captureRunning = false
            audioController.stopRecording()
            dispatchEvent(CallEvent.AudioCapturerEvent(false))
            CallEngineExecutors.runOnMainThread {
                listener.onCompleted()
            }
        }
    }

    override fun enableVideoCapturer(listener: HceMediaController.VideoCapturerListener) {
        scope {
            // Without CAMERA permission the listener receives NOT_GRANTED_CAMERA_PERMISSION and
            // startCapture is never called.
            if (contextProvider.getContext().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                CallEngineExecutors.runOnMainThread {
                    Logger.error(
                        "enableVideoCapturer.onError : " +
                                "need to CAMERA permission" +
                                " code: " + ErrorCode2.NEED_TO_CAMERA_PERMISSION.code,
                    )
                    listener.onError(
                        HceError(
                            HceError.Code.NOT_GRANTED_CAMERA_PERMISSION,
                            "need to CAMERA permission",
                        ),
                    )
                }
                return@scope
            }
            // If the camera is already capturing, onCompleted(true) is reported instead of an
            // error.
            if (isCameraCapturing()) {
                Logger.warn(
                    "enableVideoCapturer : " +
                        "already enabled" +
                        " code: " + ErrorCode2.MEDIA_VIDEO_CAPTURER_ALREADY_ENABLED.code,
                )
                CallEngineExecutors.runOnMainThread {
                    listener.onCompleted(true)
                }
                return@scope
            }
            Logger.info("enableVideoCapturer")
            // The callback passes isSuccess and a description. onCompleted is always called, and
            // onError follows only when desc is non-empty, so one attempt can produce both
            // callbacks, for example onCompleted(false) then onError.
            startCapture { isSuccess, desc ->
                CallEngineExecutors.runOnMainThread {
                    Logger.info("enableVideoCapturer.onCompleted : isSuccess $isSuccess")
                    listener.onCompleted(isSuccess)
                    if (desc.isNotEmpty()) {
                        Logger.error(
                            "enableVideoCapturer.onError : $desc" +
                                    " code: " + ErrorCode2.MEDIA_VIDEO_CAPTURER_ERROR_BY_ENABLED_LOCAL_VIDEO.code,
                        )
                        listener.onError(
                            HceError(
                                HceError.Code.CAMERA_ERROR,
                                desc,
                            ),
                        )
                    }
                }
            }
        }
    }

    override fun disableVideoCapturer(listener: HceMediaController.VideoCapturerListener) {
        scope {
            Logger.info("disableVideoCapturer")
            // Unlike the enable path, there is no permission or already-stopped check, so every
            // call goes to stopCapture. The result is reported the same way, with onError added
            // when desc is non-empty.
            stopCapture { isSuccess, desc ->
                CallEngineExecutors.runOnMainThread {
                    Logger.info("disableVideoCapturer.onCompleted : isSuccess $isSuccess")
                    listener.onCompleted(isSuccess)
                    if (desc.isNotEmpty()) {
                        Logger.error(
                            "disableVideoCapturer.onError : $desc" +
                                    " code: " + ErrorCode2.MEDIA_VIDEO_CAPTURER_ERROR_BY_DISABLED_LOCAL_VIDEO.code,
                        )
                        listener.onError(
                            HceError(
                                HceError.Code.CAMERA_ERROR,
                                desc,
                            ),
                        )
                    }
                }
            }
        }
    }

    override fun switchCamera(listener: HceMediaController.CameraSwitchListener) {
        scope {
            Logger.info("switchCamera")
            // The handler may be called on a thread chosen by videoController. dispatchEvent and
            // logging run there, and only the listener call is moved to the main thread.
            videoController.switchCamera(
                object : CameraVideoCapturer.CameraSwitchHandler {
                    override fun onCameraSwitchDone(isFrontCamera: Boolean) {
                        dispatchEvent(CallEvent.CameraSwitchEvent(isFrontCamera))
                        Logger.info("CameraSwitchListener.onSwitchDone : isFrontCamera $isFrontCamera")
                        CallEngineExecutors.runOnMainThread {
                            listener.onSwitchDone(isFrontCamera)
                        }
                    }

                    override fun onCameraSwitchError(errorDescription: String?) {
                        // A null error description becomes "unknown camera error", so the HceError
                        // message is never null.
                        val desc = errorDescription ?: "unknown camera error"
                        Logger.info("CameraSwitchListener.onSwitchError : $desc")
                        CallEngineExecutors.runOnMainThread {
                            listener.onSwitchError(
                                HceError(
                                    HceError.Code.CAMERA_SWITCHING_FAIL,
                                    desc,
                                ),
                            )
                        }
                    }
                },
            )
        }
    }

    /**
     * The processor is handed to videoController inside scope. removeVideoFrameProcessor detaches
     * it the same way.
     */
    override fun setVideoFrameProcessor(processor: VideoFrameProcessor) {
        scope {
            videoController.setVideoFrameProcessor(processor)
        }
    }
}
