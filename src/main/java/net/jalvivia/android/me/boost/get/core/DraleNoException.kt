/*
 * Subclasses Throwable directly, with an optional message and cause, both null by default.
 */
package net.jalvivia.android.me.boost.get.core

class DraleNoException(
    message: String? = null,
    cause: Throwable? = null
) :
    Throwable(message = message, cause = cause)
