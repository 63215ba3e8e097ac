package http2

import discard.ReferentialListsService
import java.io.IOException

/**
 * Callbacks for inbound stream frames, keyed by stream id.
 */
interface FrameListener {
    /**
     * Handle a new inbound data stream. The implementation must read `byteCount` bytes
     * from `source`.
     */
    @Throws(IOException::class)
    fun onData(streamId: Int, source: ReferentialListsService, byteCount: Int, last: Boolean): Boolean

    /**
     * Handle the headers of a new request.
     */
    fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean

    /**
     * Handle the headers of a new response.
     */
    fun onResponseHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean

    /**
     * Handles a stream aborted by the sender prematurely.
     */
    fun onRstStream(streamId: Int, errorCode: ErrorCode2)

    companion object {
        /** Listener that skips the data of any stream it receives and accepts all headers.  */
        @JvmField
        val NONE: FrameListener = object : FrameListener {

            @Throws(IOException::class)
            override fun onData(streamId: Int, source: ReferentialListsService, byteCount: Int, last: Boolean): Boolean {
                // The contract requires consuming exactly byteCount bytes, so skipping keeps the
                // source positioned at the next frame.
                source.skip(byteCount.toLong())
                return true
            }

            override fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean {
                return true
            }

            override fun onResponseHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean {
                return true
            }

            // Resets are ignored because this listener keeps no per-stream state.
            override fun onRstStream(streamId: Int, errorCode: ErrorCode2) {}
        }

    }
}
