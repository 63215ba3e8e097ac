package unlogged.splash

import android.app.Application
import android.content.Intent
import api.response.TokenStore
import app.di.core.RouterModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Where the splash sends the member, through the app's own router and the manifest's
 * intent filters: the logged-out landing without a stored session, the main screen with one, the
 * link that launched the app kept for after the login or stacked over the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class IntentResolverTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val router = RouterModule().provideRouter(context)
    private var session: String? = null
    private val tokens = object : TokenStore {
        override fun getToken() = session
        override fun setToken(token: String?) { session = token }
    }

    private fun resolve(redirect: Intent?) = IntentResolver(context, redirect, router, tokens)()

    private fun Intent.activity() = context.packageManager.resolveActivity(this, 0)?.activityInfo?.name

    private fun Intent.isNewClearedTask() =
        flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP) ==
            (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

    @Test
    fun withoutSessionTheLandingOpensAndKeepsTheLinkForAfterTheLogin() {
        val landing = resolve(null).single()
        assertEquals("/unlogged/home", landing.data!!.path)
        assertEquals("net.jalvivia.android.unlogged.UnloggedActivity", landing.activity())
        assertTrue(landing.isNewClearedTask())

        val link = router.createDeepLinkIntent("/inbox/list")
        val withLink = resolve(link).single()
        assertEquals("/unlogged/home", withLink.data!!.path)
        assertSame(link, withLink.getParcelableExtra<Intent>("net.jalvivia.android.intent.extra.redirect"))

        val unloggedLink = router.unloggedNavigation.login(null, null)
        assertSame(unloggedLink, resolve(unloggedLink).single())
    }

    @Test
    fun withSessionTheMainScreenOpensUnderTheLink() {
        session = "enc"

        val main = resolve(null).single()
        assertEquals("/discover", main.data!!.path)
        assertEquals("net.jalvivia.android.main.MainActivity", main.activity())
        assertTrue(main.isNewClearedTask())

        val sameScreen = router.createDeepLinkIntent("/inbox/list")
        assertSame(sameScreen, resolve(sameScreen).single())

        val settings = resolve(router.createDeepLinkIntent("/account/password"))
        assertEquals(listOf("net.jalvivia.android.main.MainActivity", "net.jalvivia.android.app.home.SettingsActivity"), settings.map { it.activity() })
    }
}
