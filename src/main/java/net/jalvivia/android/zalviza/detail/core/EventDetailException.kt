/*
 * If no message is given, the cause's message is used instead, and the message stays null when
 * both are absent.
 */
package net.jalvivia.android.zalviza.detail.core

class EventDetailException(message: String? = null, cause: Throwable? = null) :
    Exception(message ?: cause?.message, cause)
