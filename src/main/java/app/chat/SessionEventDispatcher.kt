/*
 * Turns each SessionEvent into calls on a SessionListener or, for screen-share events, on a
 * ScreenShareListener, and logs every event before forwarding it. A single when over the event
 * types does all the routing. Connection-state events collapse into one onConnectionEvent callback
 * with a matching CallSessionConnectionEvent value. Network-quality events are logged at debug
 * level, and the others at info or error level. The dispatcher keeps no state of its own, so the
 * callbacks run on whatever thread invokes it.
 */
package app.chat

import app.call2.SessionEvent
import logging.Logger
import io.hce.rtcengine.HceError
import io.hce.rtcengine.SessionListener
import io.hce.rtcengine.screenshare.ScreenShareListener

internal class SessionEventDispatcher(
    private val listener: SessionListener,
    private val screenShareListenerProxy: ScreenShareListener
) {
    /**
     * Called as dispatcher(event). Each branch logs first and then forwards, so the log line is
     * written even if the listener throws.
     */
    operator fun invoke(event: SessionEvent) {
        when (event) {
            is SessionEvent.LocalUserJoinedEvent -> {
                Logger.info("SessionListner.onLocalUserJoined : " + event.sessionId + ", " + event.userId)
                listener.onLocalUserJoined(event.sessionId, event.userId)
            }

            is SessionEvent.ExistingRemoteUserSessionsEvent -> {
                Logger.info("SessionListner.existingRemoteUserSessions : " + event.sessions)
                listener.existingRemoteUserSessions(event.sessions)
            }

            is SessionEvent.LocalUserLeftEvent -> {
                Logger.info("SessionListner.onLocalUserLeft : " + event.sessionId)
                // Both overloads of onLocalUserLeft fire, the one with the reason first, so a
                // listener that overrides both gets two callbacks for one event.
                listener.onLocalUserLeft(event.sessionId, event.reason)
                listener.onLocalUserLeft(event.sessionId)
            }

            is SessionEvent.RemoteUserJoinedEvent -> {
                Logger.info("SessionListner.onRemoteUserJoined : " + event.user.sessionId + ", " + event.user.userId)
                // Same pattern: the overload taking the whole user object runs before the one
                // taking the session and user ids.
                listener.onRemoteUserJoined(event.user)
                listener.onRemoteUserJoined(event.user.sessionId, event.user.userId)
            }

            is SessionEvent.RemoteUserLeftEvent -> {
                Logger.info("SessionListner.onRemoteUserLeft : " + event.sessionId + ", " + event.userId + ", " + event.reason)
                // The three-argument form with the reason runs before the two-argument form.
                listener.onRemoteUserLeft(event.sessionId, event.userId, event.reason)
                listener.onRemoteUserLeft(event.sessionId, event.userId)
            }

            is SessionEvent.RemoteAudioEvent -> {
                Logger.info("SessionListner.remoteAudio : " + event.sessionId + ", " + event.audio)
                listener.remoteAudio(event.sessionId, event.audio)
            }

            is SessionEvent.RemoteVideoEvent -> {
                Logger.info("SessionListner.remoteVideo : " + event.sessionId + ", " + event.video)
                listener.remoteVideo(event.sessionId, event.video)
            }

            is SessionEvent.ConnectingEvent -> {
                // Connection-state events carry no data; each maps one-to-one to a
                // CallSessionConnectionEvent constant, for example ReconnectingEvent becomes
                // RECONNECTING.
                Logger.info("SessionListner.onConnectionEvent : CONNECTING")
                listener.onConnectionEvent(SessionListener.CallSessionConnectionEvent.CONNECTING)
            }

            is SessionEvent.ReconnectingEvent -> {
                Logger.info("SessionListner.onConnectionEvent : RECONNECTING")
                listener.onConnectionEvent(SessionListener.CallSessionConnectionEvent.RECONNECTING)
            }

            is SessionEvent.ConnectedEvent -> {
                Logger.info("SessionListner.onConnectionEvent : CONNECTED")
                listener.onConnectionEvent(SessionListener.CallSessionConnectionEvent.CONNECTED)
            }

            is SessionEvent.DisconnectedEvent -> {
                Logger.info("SessionListner.onConnectionEvent : DISCONNECTED")
                listener.onConnectionEvent(SessionListener.CallSessionConnectionEvent.DISCONNECTED)
            }

            is SessionEvent.FailedEvent -> {
                Logger.info("SessionListner.onConnectionEvent : FAILED")
                listener.onConnectionEvent(SessionListener.CallSessionConnectionEvent.FAILED)
            }

            is SessionEvent.SessionErrorEvent -> {
                // Falls back to the text Session error when the throwable has no message, so both
                // the log line and the HceError carry some text.
                val message = event.throwable.message ?: "Session error"
                // The code in this log line comes from ErrorCode2.SESSION_ON_SESSION_ERROR, not
                // from the event; the listener receives event.errorCode instead.
                Logger.error("SessionListner.onSessionError : " + message +
                    " code: " + ErrorCode2.SESSION_ON_SESSION_ERROR.code)
                // Puts the code, the message and the original throwable into one HceError, so the
                // listener keeps the cause.
                listener.onSessionError(HceError(event.errorCode, message, event.throwable))
            }

            is SessionEvent.UplinkNetworkQualityEvent -> {
                // Quality updates are logged at debug level, unlike the other events.
                Logger.debug("SessionListner.onCallSessionUplinkNetworkQuality : " + event.quality)
                listener.onCallSessionUplinkNetworkQuality(event.quality)
            }

            is SessionEvent.DownlinkNetworkQualityEvent -> {
                Logger.debug("SessionListner.onCallSessionDownlinkNetworkQuality : " + event.quality)
                listener.onCallSessionDownlinkNetworkQuality(event.quality)
            }

            is SessionEvent.ScreenShareStartedEvent -> {
                // Screen-share events go to the proxy listener given to the constructor, not to
                // the session listener.
                Logger.info("ScreenShareListener.onStarted : " + event.sessionId)
                screenShareListenerProxy.onStarted(event.sessionId)
            }

            is SessionEvent.ScreenShareStoppedEvent -> {
                Logger.info("ScreenShareListener.onStopped : " + event.sessionId + " - " + event.reason)
                screenShareListenerProxy.onStopped(event.sessionId, event.reason)
            }

            is SessionEvent.ScreenShareErrorEvent -> {
                // Screen-share errors are logged at info level, while session errors use error
                // level.
                Logger.info("ScreenShareListener.onError : " + event.error)
                screenShareListenerProxy.onError(event.error)
            }
        }

    }
}
