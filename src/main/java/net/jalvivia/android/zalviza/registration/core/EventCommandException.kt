/*
 * Event command failure; without a message, the cause's message is reused.
 */
package net.jalvivia.android.zalviza.registration.core

class EventCommandException(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message ?: cause?.message, cause)
