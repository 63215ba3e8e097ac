/*
 * Error type extending Throwable directly, with an optional message and cause.
 */
package net.jalvivia.android.contact.filter.home.legacy.getfilters.core

class HaveToPayException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
