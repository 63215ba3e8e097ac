package events

typealias DetailedEvent<D> = event.WebSocketEvent<D>
