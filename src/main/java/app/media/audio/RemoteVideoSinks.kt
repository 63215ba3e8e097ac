/*
 * Declares the operations for keeping a VideoSinkProxy per remote stream id and toggling its
 * flags.
 */
package app.media.audio

import org.webrtc.VideoSink

interface RemoteVideoSinks {
    fun clearAll()
    fun detachVideoSink(msId: String)
    /**
     * With the default false, the first frame reaching the new proxy fires the listener.
     */
    fun addVideoSink(
        msId: String,
        sink: VideoSink,
        listener: VideoSinkProxy.FirstFrameListener,
        isGotRemoteFirstFrame: Boolean = false
    )

    fun setAllSubscribed(subscribe: Boolean)

    fun getVideoSinkProxy(msId: String): VideoSinkProxy?
    fun setVideoEnabled(enable: Boolean, msId: String)
    fun removeVideoSink(msId: String)
    fun setSubscribed(subscribe: Boolean, msId: String)
}
