/*
 * Wraps any lower-level cause as an account validation failure.
 */
package net.jalvivia.android.account.validation.core

class AccountValidationError(cause: Throwable) : Throwable(cause)
