/*
 * Looks up the advertising section of the remote config and its nullable swipe interstitial
 * placement string.
 */
package app.advertising

import remoteconfig.NamedRemoteConfig
import remoteconfig.RemoteConfigProvider

fun RemoteConfigProvider.advertisingSettings(): NamedRemoteConfig =
    this[ADVERTISING_SOURCE]

fun NamedRemoteConfig.swipeInterstitialKey(): String? =
    getString(INTERSTITIAL_PLACEMENT)
