package websocket

/**
 * The messaging socket's shared JSON configuration (websocketmodel.json).
 */
object WebSocketJson {
    fun json() = websocketmodel.json
}
