/*
 * Extension helpers that fetch the config namespace and read its steps string set.
 */
package peldania

import remoteconfig.NamedRemoteConfig
import remoteconfig.RemoteConfigProvider

fun RemoteConfigProvider.peldaNia() = getNamespace(AffinityKeys.peldaNiaKey)
fun NamedRemoteConfig.getSteps() = getStringSet(AffinityKeys.stepsKey)
