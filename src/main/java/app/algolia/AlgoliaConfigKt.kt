/*
 * Extension helpers that open the Algolia namespace of a remote-config provider and read its API
 * key and application id as nullable strings.
 */
package app.algolia

import remoteconfig.NamedRemoteConfig
import remoteconfig.RemoteConfigProvider

fun RemoteConfigProvider.getAlgoliaStore(): NamedRemoteConfig {
    return getNamespace(AlgoliaConfig.PROVIDER_NAME)
}

fun NamedRemoteConfig.getApiKey(): String? {
    return getString(AlgoliaConfig.API_KEY_NAME)
}

fun NamedRemoteConfig.getApplicationId(): String? {
    return getString(AlgoliaConfig.APPLICATION_ID_NAME)
}
