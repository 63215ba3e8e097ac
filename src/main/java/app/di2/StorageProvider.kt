package app.di2

import api.response.CredentialProvider
import api.response.TokenStore
import app.di.AppComponent
import app.di.core.RemoteConfigComponent
import cache.Cache
import cache.DefaultCache
import websocket.state.MemoryWebsocketSessionState
import websocket.state.WebsocketSessionState

internal class StorageProvider(
    private val module: StorageModule,
    private val appComponent: AppComponent,
    private val configComponent: RemoteConfigComponent,
) : UserComponent {

    /**
     * Calls module on every read instead of caching, unlike cache and config.
     */
    override val tokenStorage: TokenStore
        get() = module.tokenStorage(
            configComponent.configWriter,
            configComponent.configStore
        )

    override val config: WebsocketSessionState
        get() = _config

    /**
     * Also asks module on each read, with no caching here.
     */
    override val credentialStorage: CredentialProvider
        get() = module.credentialStorage(appComponent.preferencesFactory)

    override val cache: Cache
        get() = _cache

    /**
     * Created on first access, once per provider, even under concurrent first reads.
     */
    private val _cache by lazy {
        DefaultCache()
    }

    private val _config by lazy {
        MemoryWebsocketSessionState()
    }
}
