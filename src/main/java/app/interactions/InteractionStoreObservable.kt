package app.interactions

/**
 * Tells registered callbacks that the member's interactions changed (an interaction was sent).
 */
interface InteractionStoreObservable {

    fun register(callback: () -> Unit)

    fun unregister(callback: () -> Unit)
}
