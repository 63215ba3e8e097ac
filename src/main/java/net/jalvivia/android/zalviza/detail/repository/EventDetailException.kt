/*
 * Exception whose message falls back to the cause's message when none is given.
 */
package net.jalvivia.android.zalviza.detail.repository

class EventDetailException(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message ?: cause?.message, cause)
