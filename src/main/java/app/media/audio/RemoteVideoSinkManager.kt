/*
 * Keeps one VideoSinkProxy per remote stream id, wrapping the renderer sink passed by the caller
 * and forwarding subscribe and enable changes to it. Unsubscribing and detaching clear the
 * renderer's image and reset the first-frame flag, while removing or clearing proxies releases
 * their cached last frame. The map is a plain HashMap with no locking.
 */
package app.media.audio

import org.webrtc.SurfaceViewRenderer
import org.webrtc.TextureViewRenderer
import org.webrtc.VideoSink

internal class RemoteVideoSinkManager() : RemoteVideoSinks {
    private val remoteVideoSinks = hashMapOf<String, VideoSinkProxy>()

    override fun addVideoSink(
        msId: String,
        sink: VideoSink,
        listener: VideoSinkProxy.FirstFrameListener,
        isGotRemoteFirstFrame: Boolean
    ) {
        // Adding a sink for an id that already has one replaces the old proxy and clears its
        // cached frame.
        val videoSinkProxy = VideoSinkProxy(
            msId = msId,
            delegate = sink,
            listener = listener,
        )

        // Seeding true suppresses the first-frame callback for a stream whose frame was already
        // reported.
        videoSinkProxy.gotFirstFrame = isGotRemoteFirstFrame
        remoteVideoSinks.put(msId, videoSinkProxy)?.clearLastFrame()
    }

    override fun getVideoSinkProxy(msId: String): VideoSinkProxy? = remoteVideoSinks[msId]

    override fun removeVideoSink(msId: String) {
        remoteVideoSinks.remove(msId)?.clearLastFrame()
    }

    /**
     * Only SurfaceViewRenderer and TextureViewRenderer delegates get their image cleared; any sink
     * still has gotFirstFrame reset, so the next frame fires the listener again.
     */
    private fun clearRenderedImage(videoSinkProxy: VideoSinkProxy) {
        when (val delegate = videoSinkProxy.delegate) {
            is SurfaceViewRenderer -> delegate.clearImage()
            is TextureViewRenderer -> delegate.clearImage()
        }

        videoSinkProxy.gotFirstFrame = false
    }


    /**
     * Subscribing only sets the flag; unsubscribing also clears the rendered image.
     */
    private fun setSubscribed(subscribe: Boolean, sink: VideoSinkProxy) {
        sink.subscribed = subscribe
        if (!subscribe) {
            clearRenderedImage(sink)
        }
    }

    /**
     * Unknown ids are ignored.
     */
    override fun setVideoEnabled(enable: Boolean, msId: String) {
        getVideoSinkProxy(msId)?.enabled = enable
    }

    override fun setSubscribed(subscribe: Boolean, msId: String) {
        getVideoSinkProxy(msId)?.let { setSubscribed(subscribe, it) }
    }

    override fun clearAll() {
        remoteVideoSinks.values.forEach {
            it.clearLastFrame()
        }
        remoteVideoSinks.clear()
    }

    /**
     * Keeps the proxy registered; only the image and the first-frame flag are reset.
     */
    override fun detachVideoSink(msId: String) {
        getVideoSinkProxy(msId)?.also {
            clearRenderedImage(it)
        }
    }

    override fun setAllSubscribed(subscribe: Boolean) {
        remoteVideoSinks.values.forEach { setSubscribed(subscribe, it) }
    }
}
