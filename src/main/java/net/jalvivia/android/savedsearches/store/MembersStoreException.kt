/*
 * Carries an optional message and cause; it subclasses Throwable directly, not Exception.
 */
package net.jalvivia.android.savedsearches.store

class MembersStoreException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(
    message,
    cause
)
