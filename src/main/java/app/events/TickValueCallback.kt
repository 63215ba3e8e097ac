package app.events

import coroutines.State
import ticks.TickSource
import util.hash.TickEvent

/**
 * Passes the tick value looked up for each event to a callback, if one was found.
 */
class TickValueCallback(
    private val callback: (Int) -> Unit,
    private val state: State<TickSource>
) : (TickEvent) -> Unit {

    override fun invoke(event: TickEvent) {
        // A null result means no value was found for this tick, so the callback is skipped.
        val value = TickCallbacks.tickValueOrNull(state, event.tick)
        if (value != null) {
            callback(value)
        }
    }
}
