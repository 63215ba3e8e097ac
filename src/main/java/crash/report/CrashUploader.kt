/*
 * Sends crash report bytes that are already encoded to an endpoint through the injected
 * HttpConnection, and returns whether the request succeeded.
 */
package crash.report

import http.HttpConnection
import androidx.annotation.WorkerThread
import logging.Logger

public class CrashUploader internal constructor(
    private val httpConnection: HttpConnection = HttpConnection(),
) {

    private val logger = Logger("NetworkDispatcher")

    @WorkerThread
    public fun send(
        endpoint: String,
        data: ByteArray,
    ): Boolean {
        // The body is labelled gzip-compressed protobuf, so callers must pass bytes already in
        // that form; send does not encode them.
        val headers = mapOf(
            "Content-Encoding" to "gzip",
            "Content-Type" to "application/x-protobuf",
            "X-Proto-Schema-Version" to SCHEMA_VERSION,
        )
        val response = httpConnection.performHttpRequest(endpoint, data, headers)

        val error = response.exception
        // Only a non-null exception counts as failure, and it is logged, not rethrown.
        if (error != null) {
            logger.error(error, "Failed to send the crash event data to: $endpoint")
            return false
        }

        return true
    }

    public companion object {

        public const val SCHEMA_VERSION: String = "1"
    }
}
