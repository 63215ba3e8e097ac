/*
 * Throwable subclass that only passes an optional message and cause to its superclass.
 */
package net.jalvivia.android.common.eligibility

class EligibilityException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
