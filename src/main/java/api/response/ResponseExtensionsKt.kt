/*
 * Turns a Response2 into either a value or a caller-built exception: executeRequest wraps
 * XlException as "Network error", parseBody checks status, then body, then parser, and
 * executeAndParse chains the two.
 */
package api.response

import net.jalvivia.android.api.xl.XlException

inline fun <T> Response2<out T>.requireSuccess(
    exception: (message: String, cause: Throwable?) -> Throwable
): Response2<T> {
    if (!isSuccessful()) {
        throw exception("Request not successful ($status)", cause)
    }
    return this
}

inline fun <T, R> Response2<out T>.parseBody(
    exception: (message: String, cause: Throwable?) -> Throwable,
    parser: (body: T) -> R
): R {
    if (!isSuccessful()) {
        throw exception("Request not successful ($status)", cause)
    }
    try {
        // A null body or any parser failure is caught below and rethrown as "Parsing error", with
        // the first exception as its cause.
        val body = this.body ?: throw exception("Body is null", cause)
        return parser(body)
    } catch (e: Throwable) {
        throw exception("Parsing error", e)
    }
}

inline fun <T> executeRequest(
    exception: (message: String, cause: Throwable?) -> Throwable,
    service: () -> Response2<out T>
): Response2<T> {
    try {
        return service()
    } catch (e: XlException) {
        throw exception("Network error", e)
    }
}

fun <T, R> executeAndParse(
    exception: (message: String, cause: Throwable?) -> Throwable,
    service: () -> Response2<out T>,
    parser: (body: T) -> R
): R {
    return executeRequest(exception, service).parseBody(exception, parser)
}
