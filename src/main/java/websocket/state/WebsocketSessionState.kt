package websocket.state

/**
 * Contract used in order to hold the session id of the
 * Websocket connection.
 *
 * It is possible to set the id and notify observers when
 * a non-null session value is set.
 */
interface WebsocketSessionState : WebsocketSessionObservable {

    /**
     * Sets the session id and notifies observers when it is not null.
     */
    fun setId(id: String?)

    /** Helper to clear the session id value */
    fun clear()

    /** Helpers for obtaining the session id value */
    fun getId(): String?

}
