package app.di2

import api.response.CredentialProvider
import api.response.SharedPreferencesCredentialStorage
import api.response.TokenStore
import app.cache.RemoteConfigTokenStorage
import app.prefs.SharedPreferencesProvider
import remoteconfig.RemoteConfigProvider
import remoteconfig.RemoteConfigStore

/**
 * Builds the member's stores: the API token kept in the internal remote-config namespace and the
 * saved login credential kept in encrypted preferences.
 */
class StorageModule {

    fun tokenStorage(config: RemoteConfigProvider, store: RemoteConfigStore): TokenStore =
        RemoteConfigTokenStorage(config, store)

    fun credentialStorage(preferences: SharedPreferencesProvider): CredentialProvider =
        SharedPreferencesCredentialStorage { preferences.getPreferencesOrNull("credential") }
}
