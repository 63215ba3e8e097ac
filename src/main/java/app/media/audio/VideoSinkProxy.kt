/*
 * Wraps a renderer VideoSink: while both subscribed and enabled, each frame is retained as
 * lastFrame and passed to the delegate with its rotation normalized. Replacing lastFrame runs on
 * the image processing thread and releases the previous frame. The first-frame listener runs on
 * the call engine thread.
 */
package app.media.audio

import app.chat.CallEngineExecutors
import java.io.Closeable
import org.webrtc.VideoFrame
import org.webrtc.VideoSink

class VideoSinkProxy(
    val msId: String,
    @Volatile
    var delegate: VideoSink,
    val listener: FirstFrameListener,
) : VideoSink {

    var gotFirstFrame = false

    // Assigned on the image processing thread
    var lastFrame: VideoFrame? = null
        private set(value) {
            CallEngineExecutors.runOnImageProcessThread {
                field?.release()
                field = value
            }
        }

    /**
     * The retain keeps the frame alive after onFrame returns; the lastFrame setter releases it
     * when it is replaced.
     */
    fun storeFrameOnMain(frame: VideoFrame) {
        frame.retain()
        lastFrame = frame
    }

    fun clearLastFrame() {
        lastFrame = null
    }

    /**
     * lastFrame is dropped only when both subscribed and enabled are false.
     */
    var subscribed: Boolean = true
        set(value) {
            field = value

            if (!field && !enabled) {
                lastFrame = null
            }
        }

    var enabled: Boolean = true
        set(value) {
            field = value

            if (!field && !subscribed) {
                lastFrame = null
            }
        }

    override fun onFrame(frame: VideoFrame) {
        if (subscribed && enabled) {
            storeFrameOnMain(frame)
            // Maps negative rotations into 0..359, e.g. -90 becomes 270 while 90 stays 90.
            val rotatedFrame = VideoFrame(frame.buffer, (frame.rotation + 360) % 360, frame.timestampNs)

            // The extra retain is balanced by FrameReleaser.close, which runs after the delegate
            // has had the frame.
            rotatedFrame.retain()

            FrameReleaser(rotatedFrame).use { safeFrame ->
                delegate.onFrame(rotatedFrame)

                CallEngineExecutors.runOnCallEngineThread {
                    // Checked on the call engine thread, so the listener fires for every frame
                    // handled there until gotFirstFrame becomes true.
                    if (!gotFirstFrame) {
                        listener.onFirstFrame(msId)
                    }
                }
            }
        }
    }

    interface FirstFrameListener {
        fun onFirstFrame(msId: String)
    }

    private class FrameReleaser(
        private val frame: VideoFrame
    ) : Closeable {

        override fun close() {
            frame.release()
        }
    }
}
