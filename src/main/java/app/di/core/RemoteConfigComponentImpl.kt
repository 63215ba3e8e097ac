/*
 * Creates one remote config client on first use and applies the app's defaults to it. That same
 * object is then handed out as store, provider, editor and remoteConfig.
 */
package app.di.core

import app.di.AppComponent
import app.di.ApplicationConfiguration
import app.refresh.ConfigRefresher
import java.time.Instant
import remoteconfig.RemoteConfig
import remoteconfig.RemoteConfigOverrides
import remoteconfig.RemoteConfigProvider
import remoteconfig.RemoteConfigStore

class RemoteConfigComponentImpl(
        private val module: RemoteConfigModule,
    private val appComponent: AppComponent,
    private val configuration: ApplicationConfiguration
) : RemoteConfigComponent {

    /**
     * Each refresh copies all "__internal__" values and adds last_configuration_fetch as epoch
     * seconds from the app clock. Any earlier stamp is replaced, because the later pair wins in
     * the map sum.
     */
    private val refreshTask = ConfigRefresher {

            val now = Instant.now(appComponent.clock()).epochSecond
            configHelperInternal.replaceValues("__internal__",
                configHelperInternal.getNamespace("__internal__").getAll() +
                        ("last_configuration_fetch" to now))

    }

    /**
     * Defaults are applied before the client is returned, so no reader sees it without them.
     */
    private val configHelperLazy = lazy {
        module.createConfigClient(appComponent.context()).apply {
            applyDefaults(configuration.api)
        }
    }

    override val configStore: RemoteConfigStore
        get() = configHelperInternal

    override val configProvider: RemoteConfigProvider
        get() = configHelperInternal

    override val configEditor: RemoteConfigOverrides
        get() = configHelperInternal

    override val configRefresher: ConfigRefresher
        get() = refreshTask

    val configHelperInternal: RemoteConfig
        get() = configHelperLazy.value

    override val remoteConfig: RemoteConfig
        get() = configHelperInternal

}
