/*
 * A read-only view of two separate flags, one for live and one for paused.
 */
package live.store

interface LiveStateReader {
    val isLive: Boolean
    val isPaused: Boolean
}
