/*
 * A public Throwable extending Throwable directly, with optional message and cause.
 */
package net.jalvivia.android.inbox.contact.filter.access.core

class PaymentRequiredException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
