/*
 * Creates a config client that wraps an in-memory config in a persistent one tied to the context.
 */
package app.di.core

import android.content.Context
import remoteconfig.MemoryRemoteConfig
import remoteconfig.PersistentRemoteConfig
import remoteconfig.RemoteConfig

class RemoteConfigModule {

    fun createConfigClient(context: Context): RemoteConfig =
        PersistentRemoteConfig(MemoryRemoteConfig(), context)

}
