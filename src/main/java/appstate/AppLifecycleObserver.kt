package appstate

/**
 * The process-lifecycle observer that keeps the websocket connected while the app is started.
 */
typealias AppLifecycleObserver = app.websocket.WebSocketStatesManager
