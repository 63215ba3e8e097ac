package app.consent3

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.tracker.AnalyticsTracker
import app.tracker.CampaignRevenue
import app.tracker.ConsentTracker
import app.tracker.CrashLogger
import app.tracker.EventTracker2
import app.tracker.FacebookTracker
import app.tracker.ManagedTracker
import app.tracker.PushChannel
import app.tracker.SdkTracker
import com.onetrust.otpublishers.headless.Public.Keys.OTConsentInteractionType
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import onetrust.OneTrustConsent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LifecycleConsentBinderTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val given = mutableMapOf<String, Boolean?>()

    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    private fun binder(consent: OneTrustConsent) = LifecycleConsentBinder(
        consent,
        object : PushChannel {
            override fun setOptIn(value: Boolean?) { given["push"] = value }
            override fun setTag(value: String?) {}
            override fun setAlias(value: String?) {}
        },
        object : ConsentTracker {
            override fun setConsent(consent: Boolean?) { given["performance"] = consent }
            override fun getPolicy(policyName: String): ManagedTracker = error("not traced")
        },
        object : CrashLogger {
            override fun setCollectionEnabled(enabled: Boolean?) { given["crashes"] = enabled }
            override fun logMessage(message: String?) {}
            override fun log(priority: Int, tag: String?, message: String?) {}
            override fun logException(throwable: Throwable) {}
        },
        object : EventTracker2 {
            override fun setAnalyticsEnabled(enabled: Boolean?) { given["tagManager"] = enabled }
            override fun setUserProperty(name: String?, value: String?) {}
            override fun setUserId(userId: String?) {}
            override fun logEvent(name: String?, parameters: Bundle?) {}
        },
        object : SdkTracker {
            override fun setEnabled(enabled: Boolean?) { given["sdk"] = enabled }
            override fun trackEvent(name: String) {}
            override fun attachWebView(webView: WebView) {}
            override fun detachWebView(webView: WebView) {}
            override fun setUserProperty(name: String, value: String) {}
            override fun setUserPropertyNumber(name: String, value: Long) {}
            override fun start() {}
        },
        object : FacebookTracker {
            override fun setConsent(adStorage: Boolean?) { given["facebook"] = adStorage }
            override fun pushEventRegistrationCompleted() {}
            override fun pushEventPurchase() {}
            override fun pushEventAppActivated() {}
        },
        object : AnalyticsTracker {
            override fun onAppLaunched() {}
            override fun onAppBackgrounded() {}
            override fun setTrackingEnabled(enabled: Boolean?) { given["campaign"] = enabled }
            override fun handleDeeplink(uri: Uri?, context: Context) {}
            override fun trackEvent(eventName: String, attributes: Map<String, String>?, revenue: CampaignRevenue?) {}
        }
    )

    @Test
    fun aConsentChangeReachesTheTrackersWhileTheScreenIsStarted() {
        val consent = OneTrustConsent(context, "app-id")
        // The consent of each tracker was read once before (at start), so the SDK knows its ids.
        listOf(TrackerIds.optinTagId, TrackerIds.solraRenTagId, TrackerIds.performanceTagId, TrackerIds.exceptionTagId,
            TrackerIds.tagManagerTagId, TrackerIds.facebookTagId, TrackerIds.campaignTagId).forEach { consent.readFlag(it) }
        binder(consent).bindToLifecycle(owner.lifecycle)
        owner.registry.currentState = Lifecycle.State.STARTED

        OTPublishersHeadlessSDK(context).saveConsent(OTConsentInteractionType.BANNER_ALLOW_ALL)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(setOf(true), given.values.toSet())
        assertEquals(7, given.size)

        owner.registry.currentState = Lifecycle.State.CREATED
        given.clear()
        OTPublishersHeadlessSDK(context).saveConsent(OTConsentInteractionType.BANNER_REJECT_ALL)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyMap<String, Boolean?>(), given)
    }
}
