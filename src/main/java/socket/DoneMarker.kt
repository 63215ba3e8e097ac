package socket

typealias DoneMarker<D> = event.WebSocketEvent<D>
