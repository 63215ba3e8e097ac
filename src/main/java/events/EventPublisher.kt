package events

/**
 * What publishes the member's own events (typing) to the messaging socket: its client, under the
 * name the inbox imports.
 */
typealias EventPublisher = app.websocket.WebSocketManager
