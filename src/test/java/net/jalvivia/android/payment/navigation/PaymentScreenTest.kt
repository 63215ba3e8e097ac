package net.jalvivia.android.payment.navigation

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import android.widget.ViewFlipper
import app.config.RemoteConfigHelper
import app.navigation.AppRouter
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A product link opens the payment screen, which (Play billing being unavailable
 * here) shows the web payment page that the backend gives for the product; the page's cancel link
 * closes the screen unpaid. A special offer link opens the offer's page the same way.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class PaymentScreenTest {

    private fun logIn() {
        LoggedIn.loginThroughApi()
        ServiceLocator.get(RemoteConfigHelper::class.java).setReady(true)
    }

    private fun pageOf(activity: PaymentActivity): Pair<WebView, Uri> {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val webView = activity.supportFragmentManager.findFragmentByTag("payment_fragment")?.view as? WebView
            val url = webView?.let { shadowOf(it).lastLoadedUrl }
            if (url != null) return webView to Uri.parse(url)
            Thread.sleep(20)
        }
        error("no payment page was loaded")
    }

    @After
    fun close() = LoggedIn.close()

    @Test
    fun theMeTabsPassPromoButtonOpensThePassPayment() {
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.createDeepLinkIntent("/manage"))
        LoggedIn.tapText(main.window.decorView, main.getString(net.jalvivia.android.R.string.pass_cta))
        val started = shadowOf(main).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, AppStart.resolve(started))
        assertEquals("PASS", started.data?.getQueryParameter("productType"))
    }

    @Test
    fun aProductOpensItsPaymentPageWhoseCancelLinkClosesTheScreenUnpaid() {
        logIn()
        val link = ServiceLocator.get(AppRouter::class.java).productNavigation.product("OPT_PREMIUM", "1011")
        val controller = Robolectric.buildActivity(PaymentActivity::class.java, link).setup()
        val (webView, page) = pageOf(controller.get())
        assertEquals("/payment/page", page.path)
        assertEquals("OPT_PREMIUM", page.getQueryParameter("product"))

        // The member follows the page's cancel link: it comes back to the screen as a deep link.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, page.getQueryParameter("url_cancel"))
        val back = shadowOf(AppStart.app).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, AppStart.resolve(back))
        controller.newIntent(back)
        assertTrue(controller.get().isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).resultCode)
    }

    @Test
    fun theLoadedPaymentPageStaysInSight() {
        logIn()
        val link = ServiceLocator.get(AppRouter::class.java).productNavigation.product("PASS", "1011")
        val activity = Robolectric.buildActivity(PaymentActivity::class.java, link).setup().get()
        val (webView, page) = pageOf(activity)

        shadowOf(webView).webViewClient.onPageFinished(webView, page.toString())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PaymentActivity.COMPLETED_INDEX, activity.findViewById<ViewFlipper>(net.jalvivia.android.R.id.subhead).displayedChild)
        assertTrue(webView.isShown)
    }

    @Test
    fun aSpecialOfferOpensTheOffersPaymentPage() {
        logIn()
        val link = ServiceLocator.get(AppRouter::class.java).productNavigation
            .specialOffer("PERCENTAGE_LIST-30", "2030-01-08T00:00:00Z", "1149")
        val (_, page) = pageOf(Robolectric.buildActivity(PaymentActivity::class.java, link).setup().get())
        assertEquals("PERCENTAGE_LIST-30", page.getQueryParameter("product"))
    }
}
