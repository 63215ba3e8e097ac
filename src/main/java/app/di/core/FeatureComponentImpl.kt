/*
 * Builds the app's single web socket client from remote config values and app services, and a
 * state manager on top of it, each held in a synchronized Kotlin lazy. The client's URL comes from
 * the "__internal__" config namespace and is read only once, when the client is first built. Login
 * events are fetched from the module on every access. A private logger sends socket traffic to the
 * app logger under one tag.
 */
package app.di.core

import app.R
import app.di.AppComponent
import app.session.WebSocketStatesManager
import app.websocket.Logger
import app.websocket.WebSocketManager
import logging.Logger as AppLogger
import login.LoginEvents
import user.UserComponent
import net.jalvivia.android.app.network.services.WebSocketStatesManagerImpl

/**
 * Wires the web socket client and its state manager, each built once on first access and shared
 * from then on.
 */
class FeatureComponentImpl(
        private val module: CrossFeatureModule,
        private val appComponent: AppComponent,
        private val remoteConfigComponent: RemoteConfigComponent,
        private val userComponent: UserComponent
) : CrossFeatureComponent {

    override val webSocketClient: WebSocketManager
            get() = webSocketClientLazy.value

    override val loginEvents: LoginEvents
        get() = module.provideConnectTaskContract()

    val webSocketStatesManager: WebSocketStatesManager
        get() = webSocketStatesManagerLazy.value

    private val webSocketClientLazy = lazy {
        val namedConfig = remoteConfigComponent.configProvider.getNamespace("__internal__")
        val url = "${namedConfig.getString("web_socket_scheme")}://" +
                "${namedConfig.getString("web_socket_authorities")}/websocket?keepAlive=true"

        WebSocketManager(appComponent.eventBus(),
                WebSocketLogger(),
                appComponent.context().resources.getString(R.string.appid),
                appComponent.clock(),
                url,
                userComponent.websocketSessionState())
    }
    /**
     * Reads webSocketClient, so the first access here also builds the client if it does not exist
     * yet.
     */
    private val webSocketStatesManagerLazy = lazy {
        WebSocketStatesManagerImpl(
                webSocketClient,
                appComponent.context())
    }

    /**
     * Returns the same lazily built instance as webSocketStatesManager.
     */
    override val webSocketStatesManagerProvider: WebSocketStatesManager
        get() = webSocketStatesManager

    /**
     * Debug lines and outgoing lines get different triangle prefixes, so they can be told apart
     * under the shared "WebSocket" tag.
     */
    private class WebSocketLogger : Logger {

        override fun logDebug(message: String) {
            AppLogger
                    .tag("WebSocket")
                    .log("\u25BC $message")
        }

        override fun logInfo(message: String) {
            AppLogger
                    .tag("WebSocket")
                    .log(message)
        }

        override fun logOutgoing(message: String) {
            AppLogger
                    .tag("WebSocket")
                    .log("\u25B2 $message")
        }

        override fun logError(throwable: Throwable?, message: String?) {
            AppLogger
                    .tag("WebSocket")
                    .error(throwable, message)
        }

    }

}
