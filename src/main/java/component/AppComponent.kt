package component

typealias AppComponent = app.websocket.WebSocketStatesManager
