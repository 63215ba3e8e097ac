/*
 * The write side of the live and paused flags, where each flag is set independently.
 */
package live.store

interface LiveStateWriter {
    fun setLive(isLive: Boolean)
    fun setPaused(isPaused: Boolean)
}
