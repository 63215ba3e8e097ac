/*
 * Builds the ServicesArguments that carry the app's authentication arguments. The identifier and
 * secret come from string resources and are read once, when createServicesArguments runs. Each
 * analytics value is wrapped in a lambda over an injected provider, so it is fetched only when
 * AnalyticsParams calls it.
 */
package net.jalvivia.android.app.network.webservices

import android.content.Context
import app.di.AnalyticsParams
import app.fraud.BlackboxSource
import app.placeholder.AdvertisingIdProvider
import app.pushtoken.PushTokenReader
import app.tracker.CampaignState
import common.R
import ids.IdSupplier
import net.jalvivia.android.api.xl.ServicesArguments
import net.jalvivia.android.api.xl.auth.AuthArguments
import remoteconfig.RemoteConfigProvider
import session.SessionState

class ServicesArgumentsFactory(
    private val context: Context,
    private val installationIdProvider: () -> IdSupplier,
    private val advertisingIdProvider: () -> AdvertisingIdProvider,
    private val campaignState: () -> CampaignState,
    private val deviceFingerPrinter: () -> BlackboxSource,
    private val pushTokenReader: () -> PushTokenReader,
    private val sessionState: () -> SessionState,
    private val remoteConfig: () -> RemoteConfigProvider,
) {

    /**
     * Each call builds a new ServicesArguments. The resource strings are resolved immediately,
     * while the six analytics lambdas are left unevaluated.
     */
    fun createServicesArguments() = ServicesArguments(
        authArguments = AuthArguments(
            identifier = context.getString(R.string.appid),
            secret = context.getString(R.string.app_secret),
            extraParameters = AnalyticsParams(
                { advertisingIdProvider().get() },
                { installationIdProvider().get() },
                { deviceFingerPrinter().getBlackbox() },
                { pushTokenReader().read() },
                {
                    // Null codes are dropped and the rest are joined with Kotlin's default ", "
                    // separator. For example, an Adjust code "a", a null referrer code and
                    // local_cmk "c" give "a, c".
                    val campaign = campaignState()
                    listOfNotNull(
                        campaign.adjustMarketingCode,
                        campaign.installReferrerMarketingCode,
                        remoteConfig().getNamespace("defaults").getString("local_cmk"),
                    ).joinToString()
                },
                { sessionState().loggedInState() },
            )
        )
    )

    companion object {

        // API_VERSION is deprecated: AuthArguments no longer carries it.
        @Deprecated("In AuthArguments")
        const val API_VERSION = "1"
    }
}
