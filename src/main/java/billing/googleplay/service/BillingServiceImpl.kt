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

    override fun getAlternativeBilling(): Response2<JsonAlternativeBilling> = runBlocking {
        try {
            if (!billingClient.isReady) billingClient.startConnection()
            Response2(200, JsonAlternativeBilling(isAllow = billingClient.isAlternativeBillingOnlyAvailable()))
        } catch (e: BillingException) {
            Response2(e.code, null, cause = e)
        }
    }
}
