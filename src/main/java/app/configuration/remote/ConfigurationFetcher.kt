/*
 * Decides whether to fetch the remote configuration and, when it does, downloads it and passes the
 * body to a sync callback. The class is itself a no-argument function returning Boolean. The
 * injected shouldRefresh predicate decides whether the request is made, and both the skip path and
 * a successful fetch mark the helper ready. The companion builds two such predicates from values
 * stored in the "__internal__" namespace.
 */
package app.configuration.remote

import java.time.Clock
import java.time.Duration
import java.time.Instant

import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.configurations.model.JsonConfigurations
import net.jalvivia.android.common.configuration.remote.config.ConfigurationFetcherException

import api.endpoints.ConfigurationsApi

import app.config.RemoteConfigHelper

import remoteconfig.RemoteConfigProvider

internal class ConfigurationFetcher(
    private val service: ConfigurationsApi,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val remoteConfigSync: (JsonConfigurations) -> Unit,
    private val logger: (Throwable) -> Unit,
    private val shouldRefresh: () -> Boolean
) : () -> Boolean {

    /**
     * Returns false only when a ConfigurationFetcherException is caught, which is logged without
     * calling setReady. Other exceptions, including any thrown by remoteConfigSync, propagate to
     * the caller.
     */
    override fun invoke() : Boolean =
        if (shouldRefresh()) {
            try {
                val response = try {
                    service.getConfigurations()
                } catch (exception: XlException) {
                    throw ConfigurationFetcherException("Network error", exception)
                }

                if (!response.isSuccessful()) {
                    throw ConfigurationFetcherException("Request not successful (${response.status})", response.cause)
                }
                // A successful response with a null body skips the sync but still marks the helper
                // ready.
                response.body?.let(remoteConfigSync)
                remoteConfigHelper.setReady(true)
                true
            } catch (exception: ConfigurationFetcherException) {
                logger(exception)
                false
            }
        } else {
            remoteConfigHelper.setReady(true)
            true
        }

    companion object {
        const val DISABLED_FREQUENCY = -1
        const val ALWAYS_FREQUENCY = 0

        /**
         * Refreshes unless configuration_frequency is exactly -1, and a missing value also means
         * refresh.
         */
        fun always(remoteConfig: RemoteConfigProvider): () -> Boolean = {
            remoteConfig.getNamespace("__internal__")
                .getInt("configuration_frequency")
                    .let { frequency ->
                        frequency == null || frequency != DISABLED_FREQUENCY
                    }
        }

        /**
         * Example: a last fetch 30 minutes ago with frequency 60 gives 30 >= 60, so no refresh,
         * while at 60 minutes it refreshes. Frequency 0 always refreshes and -1 never does.
         */
        fun localConfigurationOnly(remoteConfig: RemoteConfigProvider, clock: Clock): () -> Boolean = {
            val lastFetchInEpochSeconds = remoteConfig
                .getNamespace("__internal__")
                .getLong("last_configuration_fetch")

            val frequency = remoteConfig
                .getNamespace("__internal__")
                .getInt("configuration_frequency")

            (frequency == null || frequency != DISABLED_FREQUENCY) &&
                (
                    // forced refresh
                    (frequency != null && frequency == ALWAYS_FREQUENCY)
                        // first time
                        || lastFetchInEpochSeconds == null
                        || frequency == null
                        // time for a refresh
                        || Duration.between(Instant.ofEpochSecond(lastFetchInEpochSeconds), Instant.now(clock)).toMinutes() >= frequency
                    )
        }
    }
}
