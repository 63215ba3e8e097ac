package observer

import events.MutualMatchEvent

/**
 * Observer of [MutualMatchEvent]s on the event bus: hands the liked member's aboId and the origin
 * of the like to [onMutualMatch].
 */
class MutualMatchObserver(
    private val onMutualMatch: (aboId: String, origin: String) -> Unit
) : (MutualMatchEvent) -> Unit {

    override fun invoke(event: MutualMatchEvent) = onMutualMatch(event.aboId, event.origin)
}
