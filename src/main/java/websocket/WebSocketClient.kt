package websocket

/**
 * The messaging socket's client under the name the typing sender imports.
 */
typealias WebSocketClient = app.websocket.WebSocketManager
