/*
 * Throwable subclass whose message and cause are both optional and default to null.
 */
package net.jalvivia.android.contact.filter.home.put.core

class PutContactFilterException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
