/*
 * Implements UserComponent by handing out storage objects. Token and credential stores are rebuilt
 * through StorageModule on every call, from the remote config and the shared-preferences factory.
 * The session and the websocket session state are created lazily on first use, and the same
 * instance is returned afterwards, so all callers of one provider share them.
 */
package app.di2

import api.response.CredentialProvider
import api.response.TokenStore
import app.di.AppComponent
import app.di.core.RemoteConfigComponent
import session.Session
import user.UserComponent
import websocket.state.MemoryWebsocketSessionState
import websocket.state.WebsocketSessionState

internal class StorageProvider(
    private val module: StorageModule,
    private val appComponent: AppComponent,
    private val configComponent: RemoteConfigComponent,
) : UserComponent {

    /**
     * Calls module on every read instead of caching, unlike the session values.
     */
    override fun tokenStorage(): TokenStore =
        module.tokenStorage(
            configComponent.configProvider,
            configComponent.configStore
        )

    override fun websocketSessionState(): WebsocketSessionState = _config

    override fun credentialStorage(): CredentialProvider =
        module.credentialStorage(appComponent.sharedPreferencesFactory())

    override fun sessionState(): Session = _session

    private val _session by lazy {
        Session()
    }

    private val _config by lazy {
        MemoryWebsocketSessionState()
    }
}
