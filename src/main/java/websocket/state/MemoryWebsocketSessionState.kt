/*
 * Holds the websocket session id in memory and runs every registered observer each time a non-null
 * id is set.
 */
package websocket.state

/**
 * Implementation of [WebsocketSessionState] that keeps the [id] in memory only.
 */
class MemoryWebsocketSessionState : WebsocketSessionState {

    private var id: String? = null

    private var observers: List<() -> Unit> = emptyList()

    override fun addObserver(observer: () -> Unit) {
        observers += observer
    }

    override fun removeObserver(observer: () -> Unit) {
        observers -= observer
    }

    override fun setId(id: String?) {
        this.id = id
        // Clearing, or setting null, notifies no observer.
        if (id != null) observers.forEach { it() }
    }

    override fun clear() {
        setId(null)
    }

    override fun getId() = id

}
