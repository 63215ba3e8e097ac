package network.http

import discard.a0_2
import discard.d0_2
import app.network.f0_2
import app.network.h_2
import app.network.k_2
import qd.f_2
import java.io.IOException

interface ExchangeCodec {
    @Throws(IOException::class)
    fun writeRequestHeaders(request: h_2)

    @Throws(IOException::class)
    fun flushRequest()

    @Throws(IOException::class)
    fun finishRequest()

    /**
     * Parses bytes of a response header from an HTTP transport.
     */
    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): k_2.a_2?

    /** Returns a stream that reads the response body. */
    @Throws(IOException::class)
    fun openResponseBody(response: k_2): d0_2

    /**
     * Returns a stream that writes an HTTP request body.
     */
    @Throws(IOException::class)
    fun createRequestBody(request: h_2, contentLength: Long): a0_2

    /**
     * Cancels this stream.
     */
    fun cancel()


    @Throws(IOException::class)
    fun trailers(): f0_2

    fun openSource(): f_2

    @Throws(IOException::class)
    fun reportedContentLength(response:k_2): Long

    companion object Constants{
        /**
         * 100 is the standard HTTP status for an interim response that precedes the final one.
         */
        const val HTTP_CONTINUE:Int=100
    }
}
