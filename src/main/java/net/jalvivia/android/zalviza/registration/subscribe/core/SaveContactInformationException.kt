/*
 * Contact-save failure; an omitted message is taken from the cause.
 */
package net.jalvivia.android.zalviza.registration.subscribe.core

class SaveContactInformationException(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message ?: cause?.message, cause)
