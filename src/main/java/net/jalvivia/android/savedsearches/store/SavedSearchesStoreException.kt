/*
 * A plain Throwable subclass holding an optional message and optional cause.
 */
package net.jalvivia.android.savedsearches.store

class SavedSearchesStoreException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(
    message,
    cause
)
