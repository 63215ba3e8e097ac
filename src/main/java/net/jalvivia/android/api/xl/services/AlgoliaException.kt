/*
 * Throwable with an optional message and cause, raised by place searches.
 */
package net.jalvivia.android.api.xl.services

class AlgoliaException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
