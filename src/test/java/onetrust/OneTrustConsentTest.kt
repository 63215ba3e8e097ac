package onetrust

import android.app.AlertDialog
import android.content.Context
import android.os.Looper
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.consent3.ConsentTrackerStarter
import app.flags.FlagCallbacks
import app.tracker.AnalyticsTracker
import app.tracker.CampaignRevenue
import app.tracker.ConsentTracker
import app.tracker.CrashLogger
import app.tracker.EventTracker2
import app.tracker.FacebookTracker
import app.tracker.ManagedTracker
import app.tracker.PushChannel
import app.tracker.SdkTracker
import onetrust.ConsentValues.toConsentBoolean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class OneTrustConsentTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /** Every tracker records the consent it was given, under its own name. */
    private class Trackers {
        val given = mutableMapOf<String, Boolean?>()

        val push = object : PushChannel {
            override fun setOptIn(value: Boolean?) { given["push"] = value }
            override fun setTag(value: String?) {}
            override fun setAlias(value: String?) {}
        }
        val performance = object : ConsentTracker {
            override fun setConsent(consent: Boolean?) { given["performance"] = consent }
            override fun getPolicy(policyName: String): ManagedTracker = error("not traced")
        }
        val crashes = object : CrashLogger {
            override fun setCollectionEnabled(enabled: Boolean?) { given["crashes"] = enabled }
            override fun logMessage(message: String?) {}
            override fun log(priority: Int, tag: String?, message: String?) {}
            override fun logException(throwable: Throwable) {}
        }
        val tagManager = object : EventTracker2 {
            override fun setAnalyticsEnabled(enabled: Boolean?) { given["tagManager"] = enabled }
            override fun setUserProperty(name: String?, value: String?) {}
            override fun setUserId(userId: String?) {}
            override fun logEvent(name: String?, parameters: Bundle?) {}
        }
        val sdk = object : SdkTracker {
            override fun setEnabled(enabled: Boolean?) { given["sdk"] = enabled }
            override fun trackEvent(name: String) {}
            override fun attachWebView(webView: WebView) {}
            override fun detachWebView(webView: WebView) {}
            override fun setUserProperty(name: String, value: String) {}
            override fun setUserPropertyNumber(name: String, value: Long) {}
            override fun start() {}
        }
        val facebook = object : FacebookTracker {
            override fun setConsent(adStorage: Boolean?) { given["facebook"] = adStorage }
            override fun pushEventRegistrationCompleted() {}
            override fun pushEventPurchase() {}
            override fun pushEventAppActivated() {}
        }
        val campaign = object : AnalyticsTracker {
            override fun onAppLaunched() {}
            override fun onAppBackgrounded() {}
            override fun setTrackingEnabled(enabled: Boolean?) { given["campaign"] = enabled }
            override fun handleDeeplink(uri: Uri?, context: Context) {}
            override fun trackEvent(eventName: String, attributes: Map<String, String>?, revenue: CampaignRevenue?) {}
        }

        fun starter(consent: OneTrustConsent) =
            ConsentTrackerStarter(consent, push, performance, crashes, tagManager, sdk, facebook, campaign)
    }

    private fun showBanner(consent: OneTrustConsent): MutableList<String> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat) }
            .setup()
            .get()
        val calls = mutableListOf<String>()
        consent.showWithCallbacks(activity, object : FlagCallbacks {
            override fun onAccept() { calls += "accept" }
            override fun onShown() { calls += "shown" }
            override fun onDecline() { calls += "decline" }
        })
        return calls
    }

    /** The member taps one of the banner's buttons. */
    private fun tapBanner(button: Int) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun acceptingAllInTheBannerEndsTheConsentStepAndEnablesEveryTracker() {
        val consent = OneTrustConsent(context, "app-id")
        // The splash asks for consent while the banner has not been answered.
        assertTrue(consent.enabledOverride != true || consent.defaultValue == true)

        val calls = showBanner(consent)
        assertEquals(listOf("decline"), calls)

        tapBanner(AlertDialog.BUTTON_POSITIVE)

        assertEquals("shown", calls.last())
        assertEquals(true, consent.enabledOverride)
        assertEquals(false, consent.defaultValue)
        val trackers = Trackers()
        trackers.starter(consent).startOtherTrackers()
        trackers.starter(consent).startSolraRen()
        assertEquals(
            mapOf("push" to true, "performance" to true, "crashes" to true, "tagManager" to true,
                "facebook" to true, "campaign" to true, "sdk" to true),
            trackers.given
        )
    }

    @Test
    fun rejectingAllInTheBannerDisablesEveryTracker() {
        val consent = OneTrustConsent(context, "app-id")
        showBanner(consent)

        tapBanner(AlertDialog.BUTTON_NEGATIVE)

        assertEquals(false, consent.readFlag(app.consent3.TrackerIds.facebookTagId))
        val trackers = Trackers()
        trackers.starter(consent).startOtherTrackers()
        assertEquals(setOf(false), trackers.given.values.toSet())
        assertEquals(6, trackers.given.size)
    }

    @Test
    fun withoutAnAnswerTrackersStayOff() {
        val trackers = Trackers()
        trackers.starter(OneTrustConsent(context, "app-id")).startOtherTrackers()
        assertEquals(setOf(false), trackers.given.values.toSet())
    }

    @Test
    fun sdkConsentStatusesMapToBooleans() {
        assertEquals(true, ConsentValues.CONSENT_GIVEN.toConsentBoolean)
        assertEquals(false, ConsentValues.CONSENT_DENIED.toConsentBoolean)
        assertNull(ConsentValues.CONSENT_UNKNOWN.toConsentBoolean)
        assertNull(2.toConsentBoolean)
    }
}
