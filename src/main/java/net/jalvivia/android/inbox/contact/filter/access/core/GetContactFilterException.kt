/*
 * A module-internal Throwable whose message and cause both default to null.
 */
package net.jalvivia.android.inbox.contact.filter.access.core

internal class GetContactFilterException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
