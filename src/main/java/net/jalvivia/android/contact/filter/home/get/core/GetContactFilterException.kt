/*
 * Error type extending Throwable directly, with an optional message and cause.
 */
package net.jalvivia.android.contact.filter.home.get.core

class GetContactFilterException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
