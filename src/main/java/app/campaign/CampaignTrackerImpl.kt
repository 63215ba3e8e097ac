/*
 * Implements AnalyticsTracker on top of an Adjust SDK instance, forwarding lifecycle, consent,
 * deep link and event calls to it. createTracker builds the SDK config and wires an
 * AttributionController to it through an attribution listener. It then starts with tracking
 * disabled and only afterwards calls onCreate, so the listener is already attached to the config
 * that onCreate receives.
 */
package app.campaign

import android.content.Context
import android.net.Uri
import api.endpoints.MarketingCodeApi
import app.coroutines.DispatcherProvider
import app.tracker.AnalyticsTracker
import app.tracker.CampaignRevenue
import app.tracker.CampaignState
import app.tracker.CustomEventTracker
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustInstance
import com.adjust.sdk.AdjustThirdPartySharing
import com.adjust.sdk.OnAttributionChangedListener
import java.util.function.Supplier

internal class CampaignTrackerImpl(
    private val adjustInstance: AdjustInstance,
) : AnalyticsTracker {

    /**
     * Hands each attribution change straight to the controller; the controller starts its own
     * coroutine, so this callback returns at once.
     */
    class AttributionListener(private val controller: AttributionController) : OnAttributionChangedListener {
        override fun onAttributionChanged(attribution: AdjustAttribution) {
            controller.handleAttribution(attribution)
        }
    }

    /**
     * App launch maps to the SDK onResume and backgrounding maps to onPause. Any change has to
     * keep this pairing consistent with the callers of these methods.
     */
    override fun onAppLaunched() {
        adjustInstance.onResume()
    }

    override fun onAppBackgrounded() {
        adjustInstance.onPause()
    }

    /**
     * A null value sends no sharing settings and still disables the SDK, since only true enables
     * it.
     */
    override fun setTrackingEnabled(enabled: Boolean?) {
        if (enabled != null) {
            AdjustThirdPartySharing(enabled).apply {
                // Consent is sent as the strings "1" or "0"; the "eea" option is always "1",
                // whatever the flag.
                val dmaConsentFlag = if (enabled) "1" else "0"

                addGranularOption("google_dma", "eea", "1")
                addGranularOption("google_dma", "ad_personalization", dmaConsentFlag)
                addGranularOption("google_dma", "ad_user_data", dmaConsentFlag)
                adjustInstance.trackThirdPartySharing(this)
            }
        }
        adjustInstance.setEnabled(enabled == true)
    }

    override fun handleDeeplink(
        uri: Uri?,
        context: Context,
    ) {
        adjustInstance.appWillOpenUrl(uri, context)
    }

    override fun trackEvent(
        token: String,
        customMetrics: Map<String, String>?,
        revenue: CampaignRevenue?,
    ) {
        AdjustEvent(token).apply {
            // Each custom metric becomes a partner parameter; a null map adds none.
            customMetrics?.forEach { addPartnerParameter(it.key, it.value) }
            // Order id and revenue are set only together, both taken from the same revenue object.
            if (revenue != null) {
                setOrderId(revenue.orderId)
                setRevenue(revenue.revenue, revenue.currency)
            }

            adjustInstance.trackEvent(this)
        }
    }

    companion object {

        fun createTracker(
            context: Context,
            campaignState: CampaignState,
            eventLogger: CustomEventTracker,
            serviceBuilder: () -> MarketingCodeApi,
            sandboxMode: Boolean,
            executorFactory: DispatcherProvider,
        ): AnalyticsTracker {
            val applicationContext = context.applicationContext
            val defaultInstance = Adjust.getDefaultInstance()
            val tracker = CampaignTrackerImpl(defaultInstance)
            val config = AdjustConfig(
                applicationContext, "YOUR_ADJUST_APP_TOKEN",
                if (sandboxMode) AdjustConfig.ENVIRONMENT_SANDBOX else AdjustConfig.ENVIRONMENT_PRODUCTION,
            )

            // Attribution handling runs on the default dispatcher, and the Supplier calls
            // serviceBuilder on every get, so each marketing code request asks the builder for the
            // service again.
            val controller = AttributionController(
                campaignState = campaignState,
                eventLogger = eventLogger,
                coroutineContext = executorFactory.defaultDispatcher(),
                serviceSupplier = Supplier { serviceBuilder() },
            )

            config.setOnAttributionChangedListener(AttributionListener(controller))

            // Called before onCreate so that the SDK starts disabled until a consent value is
            // passed in.
            tracker.setTrackingEnabled(null)
            tracker.adjustInstance.onCreate(config)

            return tracker
        }

    }
}
