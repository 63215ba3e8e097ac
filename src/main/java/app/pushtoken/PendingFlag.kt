/*
 * Persisted yes/no marker that callers can read, set and clear.
 */
package app.pushtoken

interface PendingFlag {
    val isPending: Boolean

    fun markPending()

    fun clearPending()
}
