package io.hce.rtcengine.device

import io.hce.rtcengine.HceError

/**
 * Local media of a call: speakerphone, microphone and camera capture, camera switch and frame
 * processing (implemented by app.capture.MediaControllerImpl).
 */
interface HceMediaController {
    fun enableSpeakerphoneMode()
    fun disableSpeakerphoneMode()
    fun enableSpeakerphone()
    fun disableSpeakerphone()
    fun getSpeakerphoneMode(): Boolean
    fun setAudioRouteChangeListener(listener: AudioRouteChangeListener)
    fun removeVideoFrameProcessor()
    fun isVideoCapturerEnabled(): Boolean
    fun enableAudioCapturer(listener: AudioCapturerListener)
    fun isAudioCapturerEnabled(): Boolean
    fun disableAudioCapturer(listener: AudioCapturerListener)
    fun enableVideoCapturer(listener: VideoCapturerListener)
    fun disableVideoCapturer(listener: VideoCapturerListener)
    fun switchCamera(listener: CameraSwitchListener)
    fun setVideoFrameProcessor(processor: VideoFrameProcessor)

    interface AudioCapturerListener {
        fun onCompleted()
        fun onError(error: HceError)
    }

    interface VideoCapturerListener {
        fun onCompleted(success: Boolean)
        fun onError(error: HceError)
    }

    interface CameraSwitchListener {
        fun onSwitchDone(isFrontCamera: Boolean)
        fun onSwitchError(error: HceError)
    }

    interface AudioRouteChangeListener
}
