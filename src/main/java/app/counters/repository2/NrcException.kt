/*
 * A Throwable with an optional message and cause, raised for boost and incognito lookup failures.
 */
package app.counters.repository2

class NrcException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
