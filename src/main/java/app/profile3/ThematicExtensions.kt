/*
 * Reads the thematic namespace and its string-set entry from remote configuration.
 */
package app.profile3

import remoteconfig.NamedRemoteConfig
import remoteconfig.RemoteConfigProvider

fun RemoteConfigProvider.priraVan(): NamedRemoteConfig =
    getNamespace(ThematicKeys.priraVanKey)

fun NamedRemoteConfig.types(): Set<String>? = getStringSet(ThematicKeys.typesKey)
