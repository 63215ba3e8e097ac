/*
 * Wraps a request result: status code, optional body, headers, an optional parsed error body and
 * an optional failure cause.
 */
package api.response

import net.jalvivia.android.api.xl.models.apixl.XLResultErrors

data class Response2<out T>(
        @JvmField val code: Int,
        @JvmField val body: T?,
        @JvmField val headers: Map<String, List<String>> = emptyMap(),
        @JvmField val errorBody: XLResultErrors? = null,
        @JvmField val cause: Throwable? = null
) {
    val status: Int get() = code

    /**
     * Success means a code from 200 through 299 inclusive, so 204 passes and 300 does not.
     */
    fun isSuccessful() = code in 200..299

    // Callers read success both as isSuccessful() and as a property.
    @get:JvmName("isSuccessfulValue")
    val isSuccessful: Boolean get() = isSuccessful()

    override fun toString() =
            "Response(code=$code, body=$body, headers=$headers, errorBody=$errorBody, cause=$cause)"
}
