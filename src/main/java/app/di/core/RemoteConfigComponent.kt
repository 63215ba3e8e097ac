/*
 * Exposes the remote config in several roles: store, provider, overrides editor, refresher and the
 * full RemoteConfig.
 */
package app.di.core

import app.refresh.ConfigRefresher
import remoteconfig.RemoteConfig
import remoteconfig.RemoteConfigOverrides
import remoteconfig.RemoteConfigProvider
import remoteconfig.RemoteConfigStore

interface RemoteConfigComponent {

    val configStore: RemoteConfigStore

    val configProvider: RemoteConfigProvider

    val configEditor: RemoteConfigOverrides

    val configRefresher: ConfigRefresher

    val remoteConfig: RemoteConfig

}
