package app.io

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/**
 * wraps an okio.Sink and
 * additionally catches any IOException during write, flush and close.
 * Once an exception was caught the instance is marked as [failed] and further writes are skipped.
 * Any exception caught is forwarded to the [onError] callback
 */
class ErrorHandlingSink(delegate: Sink, val onError: (IOException) -> Unit) : ForwardingSink(delegate) {

    var failed = false

    override fun write(source: Buffer, byteCount: Long) {
        if (failed) {
            // Bytes are still consumed from the source after a failure, so the caller's buffer
            // drains as if the write succeeded and no exception reaches it.
            source.skip(byteCount)
            return
        }

        try {
            super.write(source, byteCount)
        } catch (ioException: IOException) {
            // Set before calling onError so the callback already sees the sink as failed.
            failed = true
            onError(ioException)
        }
    }

    /**
     * Close failures are reported the same way, so close never throws an IOException.
     */
    override fun close() {
        try {
            super.close()
        } catch (ioException: IOException) {
            failed = true
            onError(ioException)
        }
    }

    override fun flush() {
        try {
            super.flush()
        } catch (ioException: IOException) {
            failed = true
            onError(ioException)
        }
    }

}
