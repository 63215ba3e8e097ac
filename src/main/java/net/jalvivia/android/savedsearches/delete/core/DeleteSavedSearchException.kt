/*
 * Signals deletion failures; extends Throwable directly, with an optional message and cause.
 */
package net.jalvivia.android.savedsearches.delete.core

class DeleteSavedSearchException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(
    message,
    cause
)
