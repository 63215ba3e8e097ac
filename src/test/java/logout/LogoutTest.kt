package logout

import android.content.Intent
import api.response.CredentialProvider
import api.response.TokenStore
import app.session.AccessTokensStorage
import locator.ServiceLocator
import net.jalvivia.android.api.xl.models.Credential
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.UnloggedActivity
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Log out: the settings home's log-out button ends the session on the backend and drops
 * the local tokens, keeping the saved credential for the next login, and leads to the logged-out start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class LogoutTest {

    @Test
    fun theLogoutButtonEndsTheSessionAndKeepsTheCredential() {
        val credential = Credential("camille@example.org", "camille-pass")
        LoggedIn.start(credential.email, credential.password)
        val session = ServiceLocator.get(TokenStore::class.java).getToken()!!
        ServiceLocator.get(CredentialProvider::class.java).saveCredential(credential)

        val settings = AppStart.start(LoggedIn.router.account.createHomeIntent())
        // A request of the settings still on its way when the session ends is refused, which opens the login instead.
        LoggedIn.waitForQuiet()
        LoggedIn.tapText(settings.window.decorView, settings.getString(net.jalvivia.android.R.string.settings_logout))
        var next: Intent? = null
        LoggedIn.waitFor("the logged-out start opens") { shadowOf(settings).nextStartedActivity?.also { next = it } != null }

        assertEquals(UnloggedActivity::class.java.name, AppStart.resolve(next!!))
        assertEquals("/unlogged/home", next!!.data?.path)
        assertNull(ServiceLocator.get(TokenStore::class.java).getToken())
        assertNull(ServiceLocator.get(AccessTokensStorage::class.java).tokens)
        assertNull(BackendApplication.backend.state.memberOfSession(session))
        assertEquals(credential, ServiceLocator.get(CredentialProvider::class.java).loadCredential())
    }
}
