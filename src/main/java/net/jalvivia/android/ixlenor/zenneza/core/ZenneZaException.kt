/*
 * A throwable with an optional message and cause that extends Throwable directly, not Exception.
 */
package net.jalvivia.android.ixlenor.zenneza.core

class ZenneZaException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(
    message,
    cause
)
