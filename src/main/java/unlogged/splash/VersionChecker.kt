package unlogged.splash

import logging.Logger
import remoteconfig.RemoteConfigProvider

/**
 * Check if
 *  the current version of the application is supported
 */
class VersionChecker(
    private val remoteConfig: RemoteConfigProvider,
    private val currentVersionCode: () -> Int
) : () -> Boolean {

    // returns false when the app is under the minimum version supported
    override fun invoke(): Boolean {
        // we recover the mandatory version
        val lastSupportedVersionString =
            remoteConfig
                .getNamespace("version")
                .getString("mandatory_update")
        // A missing value or one that is not a number counts as supported, so the app is never
        // blocked by bad config; 12 against a minimum of 15 returns false.
        return try {
            lastSupportedVersionString
                ?.toInt()
                ?.let { version -> currentVersionCode() >= version }
                ?: true
        } catch (exception: NumberFormatException) {
            Logger.log(exception,
                "mandatory version not a number: $lastSupportedVersionString")
            true
        }
    }

}
