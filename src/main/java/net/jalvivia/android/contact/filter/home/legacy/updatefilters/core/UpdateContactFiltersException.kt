/*
 * Throwable subclass whose message and cause are both optional and default to null.
 */
package net.jalvivia.android.contact.filter.home.legacy.updatefilters.core

class UpdateContactFiltersException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
