/*
 * Function object that fetches RemoteConfig from ServiceLocator each time it is invoked, for use
 * with lazy().
 */
package net.jalvivia.android.common.profile.call.badges

import locator.ServiceLocator
import remoteconfig.RemoteConfig

object RemoteConfigProvider: () -> RemoteConfig {
    override fun invoke(): RemoteConfig {
        return ServiceLocator.get(RemoteConfig::class.java)
    }
}
