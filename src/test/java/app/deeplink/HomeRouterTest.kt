package app.deeplink

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The logged-out entry links (after log out, or when the session is missing): the unlogged routes
 * the app's own deep links open, with the auth code and the redirect carried along.
 */
@RunWith(RobolectricTestRunner::class)
class HomeRouterTest {

    private val router = HomeRouter(object : DeepLinkRouter {
        override val scheme = "jalvivia"
        override val packageName = "net.jalvivia.android"
        override val source: String? = null
        override val authority = "app"
    })

    @Test
    fun homeClearsTheTaskAndLoginCarriesTheAuthCode() {
        val redirect = Intent("somewhere")
        val home = router.home(null, redirect)
        assertEquals(Intent.ACTION_VIEW, home.action)
        assertEquals("jalvivia://app/unlogged/home", home.dataString)
        assertEquals("net.jalvivia.android", home.`package`)
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals(redirect, home.getParcelableExtra<Intent>("net.jalvivia.android.intent.extra.redirect"))

        val login = router.login("c0de", null)
        assertEquals("jalvivia://app/unlogged/login?authCode=c0de", login.dataString)
        assertEquals(0, login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertEquals("jalvivia://app/unlogged/register", router.register(null, null).dataString)
        assertNull(router.register(null, null).getParcelableExtra<Intent>("net.jalvivia.android.intent.extra.redirect"))
    }
}
