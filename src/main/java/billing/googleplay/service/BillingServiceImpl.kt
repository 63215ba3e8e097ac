package billing.googleplay.service

import api.endpoints.AlternativeBillingApi
import api.response.Response2
import app.variants.isAlternativeBillingOnlyAvailable
import app.variants.startConnection
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.runBlocking
import net.jalvivia.android.api.xl.models.apixl.JsonAlternativeBilling
import net.jalvivia.android.sdk.billing.google.play.BillingException
import remoteconfig.RemoteConfigProvider

/**
 * Answers the alternative billing question from Google Play instead of the server: allowed when
 * Play offers alternative billing only for this user.
 */
class BillingServiceImpl(
    private val billingClient: BillingClient,
    private val remoteConfig: RemoteConfigProvider
) : AlternativeBillingApi {

    override fun getAlternativeBilling(): Response2<JsonAlternativeBilling> =
        try {
            // The client is shared, and refuses a second startConnection while it connects: callers connect one at a time.
            synchronized(connecting) { if (!billingClient.isReady) runBlocking { billingClient.startConnection() } }
            runBlocking { Response2(200, JsonAlternativeBilling(isAllow = billingClient.isAlternativeBillingOnlyAvailable())) }
        } catch (e: BillingException) {
            Response2(e.code, null, cause = e)
        }

    private companion object {
        /** Not the client itself, which the library locks too (its connection callback runs on the main thread). */
        val connecting = Any()
    }
}
