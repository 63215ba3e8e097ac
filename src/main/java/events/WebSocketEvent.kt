package events

typealias WebSocketEvent<D> = event.WebSocketEvent<D>
