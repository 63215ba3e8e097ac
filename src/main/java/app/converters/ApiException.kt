package app.converters

import api.response.Response2

/**
 * A [RuntimeException] that carries a status code and the response it came with.
 */
open class ApiException(
    message: String? = null,
    val statusCode: Int = -1,
    val response: Response2<*>? = null
) : RuntimeException(message) {
    companion object {
        /**
         * Fixed serial ID; changing it breaks reading previously serialized instances.
         */
        private const val serialVersionUID: Long = 123L
    }
}
