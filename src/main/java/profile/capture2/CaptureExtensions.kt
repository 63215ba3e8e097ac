/*
 * Shortcut extensions: one fetches the profile-capture namespace, and the other reads the steps
 * string set from a namespace.
 */
package profile.capture2

import remoteconfig.NamedRemoteConfig
import remoteconfig.RemoteConfigProvider

/**
 * Get the "profile-capture" remote config
 */
fun RemoteConfigProvider.ixleNorOf() = getNamespace(CaptureConstants.ixleNorKey)

fun NamedRemoteConfig.stepsOf() = getStringSet(CaptureConstants.stepsKey)
