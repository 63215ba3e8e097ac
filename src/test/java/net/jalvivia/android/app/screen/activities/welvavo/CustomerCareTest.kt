package net.jalvivia.android.app.screen.activities.welvavo

import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.ImageButton
import app.config.RemoteConfigHelper
import app.navigation.AppRouter
import app.tracker.SdkTracker
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Get help: the /faq link opens the customer care screen, which asks the backend for the
 * FAQ page of this app version and loads it with the member's session cookie; the toolbar's back
 * arrow closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class CustomerCareTest {

    @Test
    fun theFaqLinkLoadsTheFaqPageWithTheSession() {
        val session = LoggedIn.login()
        // The configuration step of the splash (AppStartTest's part) is taken as done.
        ServiceLocator.get(RemoteConfigHelper::class.java).setReady(true)

        val faq = ServiceLocator.get(AppRouter::class.java).faqNavigation.buildIntent()
        val activity = AppStart.start(faq) as CustomerCareActivity
        val webView = shadowOf(activity.binding.content.webView)
        LoggedIn.waitFor("the FAQ page loads") { webView.lastLoadedUrl != null }

        val url = webView.lastLoadedUrl
        assertEquals("http://${BackendApplication.backend.authority}/help/faq", url?.substringBefore('?'))
        // The session cookie is Secure: it is read back for the page's host over https.
        assertTrue(CookieManager.getInstance().getCookie(url!!.replace("http:", "https:")).contains("remenc=${session.enc}"))

        val toolbar = activity.binding.toolbar
        (0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<ImageButton>().single().performClick()
        assertTrue(activity.isFinishing)
    }

    /** The page's web view is given to the tracking SDK while the screen is open, and taken back when it closes. */
    @Test
    fun theWebViewIsTrackedWhileTheScreenIsOpen() {
        LoggedIn.login()
        ServiceLocator.get(RemoteConfigHelper::class.java).setReady(true)
        val calls = mutableListOf<Pair<String, WebView>>()
        val sdk = ServiceLocator.get(SdkTracker::class.java)
        ServiceLocator.put(SdkTracker::class.java, object : SdkTracker by sdk {
            override fun attachWebView(webView: WebView) { calls += "attach" to webView }
            override fun detachWebView(webView: WebView) { calls += "detach" to webView }
        })

        val faq = ServiceLocator.get(AppRouter::class.java).faqNavigation.buildIntent()
        val screen = Robolectric.buildActivity(CustomerCareActivity::class.java, faq).setup()
        val webView = screen.get().binding.content.webView
        assertEquals(listOf("attach" to webView), calls)
        screen.destroy()
        assertEquals(listOf("attach" to webView, "detach" to webView), calls)
    }
}
