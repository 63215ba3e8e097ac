/*
 * Throwable subclass whose message and cause are both optional and default to null.
 */
package net.jalvivia.android.contact.filter.onboarding.core

class ContactFilterOnboardingException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
