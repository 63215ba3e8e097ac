/*
 * Creates SyncLock objects and runs a block while holding one through Kotlin's synchronized.
 */
package app.text4

fun createLock(): SyncLock =
    SyncLock()

fun <R> withLock(lock: SyncLock, block: () -> R): R =
    synchronized(lock, block)
