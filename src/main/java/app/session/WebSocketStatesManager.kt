package app.session

typealias WebSocketStatesManager = app.websocket.WebSocketStatesManager
