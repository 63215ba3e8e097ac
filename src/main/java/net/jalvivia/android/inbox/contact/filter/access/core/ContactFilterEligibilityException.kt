/*
 * A public Throwable subclass, not an Exception, whose message and cause default to null.
 */
package net.jalvivia.android.inbox.contact.filter.access.core

class ContactFilterEligibilityException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
