/*
 * Throwable with an optional message and cause, passed to Throwable in that order.
 */
package net.jalvivia.android.search.form.result.core

class CountException(message: String? = null, cause: Throwable? = null): Throwable(message, cause)
