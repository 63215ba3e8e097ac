/*
 * Syncs CallManager's video and audio state with capture events from the camera controller. Camera
 * toggles and camera errors update videoCall, announcing a change only while local video is
 * enabled; other events are only logged.
 */
package app.chat

import app.capture.CallEvent
import logging.Logger

object MediaEventConsumer : java.util.function.Consumer<CallEvent> {
    override fun accept(it: CallEvent) {
        when (it) {
            is CallEvent.CameraCapturerEvent -> {
                // A change is sent only on a real transition: with videoCall true, an event with
                // enabled false sends false once, and a repeat of it skips this block.
                if (CallManager.videoCall != it.enabled) {
                    if (CallManager.localVideoEnabled) {
                        CallManager.sendVideoChanged(it.enabled)
                    }
                    CallManager.videoCall = it.enabled
                }
                // This runs on every disabled event, even a repeated one, stopping local video and
                // the render view each time.
                if (!it.enabled) {
                    if (CallManager.localVideoEnabled) {
                        CallManager.disableLocalVideo()
                    }
                    CallManager.stopView(CallManager.renderViewRef?.get())
                }
            }

            is CallEvent.AudioCapturerEvent -> {
                // The audio capturer's flag is stored and forwarded to the room through
                // setVideoEnabled.
                CallManager.audioEnabledFlag = it.enabled
                CallManager.callRoom?.setVideoEnabled(it.enabled)
            }

            is CallEvent.CameraErrorEvent -> {
                if (CallManager.videoCall) {
                    if (CallManager.localVideoEnabled) {
                        CallManager.sendVideoChanged(false)
                    }
                    CallManager.videoCall = false
                }
            }

            else -> {
                Logger.debug("no-op MediaEvent : $it")
            }
        }
    }
}
