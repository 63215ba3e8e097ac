package websocket.state

/**
 * Contract to add/remove observers of the websocket session id
 */
interface WebsocketSessionObservable {

    /**
     * Allows to add observers on the [WebsocketSessionState.setId]
     * that are notified whenever a non-null id is set.
     *
     * @see WebsocketSessionState.setId
     */
    fun addObserver(observer: () -> Unit)

    /**
     * Allows to remove an observer from the [WebsocketSessionState.setId]
     *
     * @see WebsocketSessionState.setId
     */
    fun removeObserver(observer: () -> Unit)

}
