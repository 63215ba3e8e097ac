/*
 * A Throwable subclass whose message and cause are both optional and default to null.
 */
package net.jalvivia.android.boost.get.repository

class BoostsException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
