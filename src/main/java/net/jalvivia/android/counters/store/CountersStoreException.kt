/*
 * Throwable subclass whose message and cause are both optional and default to null.
 */
package net.jalvivia.android.counters.store

class CountersStoreException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
