/*
 * Throwable for event list load failures, with optional message and cause.
 */
package net.jalvivia.android.zalviza.list.core

class GetEventListException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
