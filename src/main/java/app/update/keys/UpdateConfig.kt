/*
 * Reads the update settings from the "version" remote-config namespace; each read returns null
 * when its key has no string.
 */
package app.update.keys

import remoteconfig.NamedRemoteConfig
import remoteconfig.RemoteConfigProvider

fun NamedRemoteConfig.getLastUpdate(): String? = getString(LAST_UPDATE_KEY)

fun NamedRemoteConfig.getMandatoryUpdate(): String? = getString(MANDATORY_UPDATE_KEY)

fun NamedRemoteConfig.getOptionalUpdate(): String? = getString(OPTIONAL_UPDATE_KEY)

/**
 * Callers fetch this namespace first, then use the readers above.
 */
fun RemoteConfigProvider.getVersionConfig(): NamedRemoteConfig = getNamespace(VERSION_KEY)
