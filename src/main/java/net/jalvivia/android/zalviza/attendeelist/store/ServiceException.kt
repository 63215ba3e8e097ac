/*
 * Module-internal Throwable that passes an optional message and cause to its parent.
 */
package net.jalvivia.android.zalviza.attendeelist.store

internal class ServiceException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
