package app.events

import coroutines.State
import ticks.TickSource
import util.hash.TickEvent

/**
 * Forwards the tick value for each event to a callback while a source is present.
 */
class TickForwarder(
    private val state: State<TickSource>,
    private val callback: (Int) -> Unit
) : (TickEvent) -> Unit {

    override fun invoke(event: TickEvent) {
        // With no source present the event is dropped and the callback is not called.
        val source = state.value ?: return
        // Every event reaching here calls the callback, since the value is never null.
        val value = source.tickValue(event.tick)
        callback(value)
    }
}
