/*
 * Throwable carrying an optional message and cause, both defaulting to null.
 */
package net.jalvivia.android.one.profile.view.previous.profile.payment.core

class PreviousProfilePaymentException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
