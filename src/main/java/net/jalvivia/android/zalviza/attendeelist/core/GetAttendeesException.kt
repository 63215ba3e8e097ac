/*
 * Throwable that only forwards an optional message and cause to Throwable.
 */
package net.jalvivia.android.zalviza.attendeelist.core

class GetAttendeesException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
