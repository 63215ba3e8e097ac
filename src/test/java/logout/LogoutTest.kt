package logout

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import api.endpoints.AccessTokenApi
import api.response.ApiFactory
import api.response.CredentialProvider
import api.response.TokenStore
import app.coroutines.DispatcherProvider
import app.navigation.AppRouter
import app.session.AccessTokensStorage
import locator.ServiceLocator
import net.jalvivia.android.api.xl.models.Credential
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.me.settings.logout.SettingsLogoutFragment
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Log out (job 44): the settings' log-out button ends the session on the backend and drops the
 * local tokens, keeping the saved credential for the next login.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class LogoutTest {

    @Test
    fun theLogoutButtonEndsTheSessionAndKeepsTheCredential() {
        val credential = Credential("camille@example.org", "camille-pass")
        val tokens = LoggedIn.loginThroughApi(credential.email, credential.password)
        ServiceLocator.get(CredentialProvider::class.java).saveCredential(credential)

        val logout = SettingsLogoutFragment(ServiceLocator.get(AppRouter::class.java)) {
            SettingsLogoutViewModelFactory(
                ServiceLocator.get(DispatcherProvider::class.java),
                ServiceLocator.get(ApiFactory::class.java).create(AccessTokenApi::class.java),
                ServiceLocator.get(CredentialProvider::class.java),
                ServiceLocator.get(AccessTokensStorage::class.java),
                ServiceLocator.get(TokenStore::class.java),
            )
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, logout).commitNow()
        logout.requireView().performClick()

        val deadline = System.currentTimeMillis() + 10_000
        while (ServiceLocator.get(TokenStore::class.java).getToken() != null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNull(ServiceLocator.get(TokenStore::class.java).getToken())
        assertNull(ServiceLocator.get(AccessTokensStorage::class.java).tokens)
        assertNull(BackendApplication.backend.state.memberOfSession(tokens.enc))
        assertEquals(credential, ServiceLocator.get(CredentialProvider::class.java).loadCredential())
    }
}
