package specialoffers.ui

import app.products.Products
import app.products.ThirtySpecialOffer
import eligibility.EligibilityChecker
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.Locale
import net.jalvivia.android.api.xl.services.MembersService
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import backend.PlayBilling
import net.jalvivia.android.R
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.payment.lib.paywall.PaywallActivity
import net.jalvivia.android.payment.navigation.PaymentActivity
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RuntimeEnvironment
import popup.LastShownStore

/** The special offer layer is offered once per running offer of the member's catalog. */
@RunWith(RobolectricTestRunner::class)
class SpecialOfferLayerTest {

    private val start = OffsetDateTime.parse("2030-01-01T00:00:00Z")
    private val end = OffsetDateTime.parse("2030-01-08T00:00:00Z")
    private val offer = ThirtySpecialOffer("PERCENTAGE_LIST-30", start, end)

    private fun clockAt(at: String) = Clock.fixed(Instant.parse(at), ZoneOffset.UTC)

    // Any members call fails, which reads as "registration not recent".
    private val members = Proxy.newProxyInstance(
        MembersService::class.java.classLoader, arrayOf(MembersService::class.java)
    ) { _, _, _ -> throw IllegalStateException("offline") } as MembersService

    private class Catalog(private val products: () -> Products) : EligibilityChecker {
        override fun isEligible(productName: String): Boolean? = null
        override fun getCatalog() = products()
    }

    private class Displayed(var last: Long? = null) : SpecialOffersState {
        override fun getLastDisplayTimestamp() = last
        override fun setLastDisplayTimestamp(timestamp: Long?) { last = timestamp }
    }

    private class Global(private val blocked: Boolean) : LastShownStore {
        override fun getLastShown(): Instant? = null
        override fun setLastShown(instant: Instant?) = Unit
        override fun isDue(clock: Clock) = blocked
    }

    private fun layer(
        at: String,
        displayed: Displayed = Displayed(),
        blocked: Boolean = false,
        products: () -> Products = { Products(specialOffer = offer) }
    ) = SpecialOfferLayer(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(remoteconfig.RemoteConfigProvider::class.java)) { _, _, _ -> null }
            as remoteconfig.RemoteConfigProvider,
        Catalog(products), members, displayed, Global(blocked), clockAt(at),
        RuntimeEnvironment.getApplication().resources, Locale.FRANCE, { "App" }
    )

    @Test
    fun aRunningOfferIsShownOnceUntilANewOfferStarts() {
        assertTrue(layer("2030-01-03T10:00:00Z").isEligible())
        // Already shown during this offer.
        assertFalse(layer("2030-01-03T10:00:00Z", Displayed(start.toInstant().toEpochMilli() + 1)).isEligible())
        // Shown for an earlier offer only.
        assertTrue(layer("2030-01-03T10:00:00Z", Displayed(start.toInstant().toEpochMilli() - 1)).isEligible())
    }

    @Test
    fun noLayerOutsideTheOfferWithoutOfferWhenBlockedOrWhenTheCatalogFails() {
        assertFalse(layer("2029-12-31T23:59:59Z").isEligible())
        assertFalse(layer("2030-01-08T00:00:00Z").isEligible())
        assertFalse(layer("2030-01-03T10:00:00Z", products = { Products() }).isEligible())
        assertFalse(layer("2030-01-03T10:00:00Z", blocked = true).isEligible())
        assertFalse(layer("2030-01-03T10:00:00Z", products = { throw IllegalStateException("offline") }).isEligible())
    }

    /** From the launcher, on a device whose Play account has alternative billing only (the Play stand-in). */
    @Test
    @Config(application = BackendApplication::class)
    fun aMemberOfferedASpecialOfferSeesItsLayerWhenTheAppStartsAndItsButtonOpensTheOffersPayment() {
        PlayBilling.install(AppStart.app, alternativeBillingOnly = true)
        LoggedIn.start("ines@example.org", "ines-pass")
        val main = LoggedIn.openMain(LoggedIn.router.mainNavigation.createMainIntentFor(null, null))
        val cta = main.getString(R.string.special_offer_cta)
        fun layer() = (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView as? ViewGroup)
            ?.takeIf { root -> ArrayList<View>().also { root.findViewsWithText(it, cta, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        LoggedIn.waitFor("the special offer layer") { layer() != null }
        val root = layer()!!
        val views = listOf(R.id.third_label, R.id.second_label, R.id.subtitle_text, R.id.action_button).map { root.findViewById<View>(it) }
        fun top(view: View) = IntArray(2).also(view::getLocationInWindow)[1]
        views.zipWithNext { above, below -> assertTrue("${above.resources.getResourceEntryName(above.id)} overlaps what follows it", top(above) + above.height <= top(below)) }

        LoggedIn.tapText(root, cta)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, AppStart.resolve(started))
        assertEquals("PERCENTAGE_LIST-30", started.data?.getQueryParameter("code"))
        // Alternative billing: the payment page is the billing service's paywall.
        val payment = AppStart.start(started)
        LoggedIn.waitFor("the paywall") { shadowOf(payment).peekNextStartedActivity() != null }
        assertEquals(PaywallActivity::class.java.name, shadowOf(payment).nextStartedActivity.component?.className)
        LoggedIn.close()
    }
}
