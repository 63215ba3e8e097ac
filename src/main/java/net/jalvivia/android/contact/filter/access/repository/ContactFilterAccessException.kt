package net.jalvivia.android.contact.filter.access.repository

/**
 * Error type extending Throwable directly, with an optional message and cause.
 */
class ContactFilterAccessException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
