package app.converters

import api.response.Response2

/**
 * A [RuntimeException] that carries a status code and the response it came with.
 */
open class NetworkException(
    message: String? = null,
    val statusCode: Int = -1,
    val response: Response2<*>? = null
) : RuntimeException(message) {
    /**
     * Serial ID stays fixed so stored instances still deserialize; statusCode defaults to -1.
     */
    companion object {
        private const val serialVersionUID: Long = 456L
    }
}
