package app.login

import android.os.Looper
import api.endpoints.AutoLoginApi
import api.response.Response2
import app.coroutines.DispatcherProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.autologin.JsonAutoLogin
import net.jalvivia.android.auto.login.AutoLoginViewModel
import net.jalvivia.android.auto.login.AutoLoginViewState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Auto-login from a link: without a token the view model ends idle (the page then opens
 * without one); SocialEventsTest drives the token through AutoLoginActivity.
 */
@RunWith(RobolectricTestRunner::class)
class AutoLoginTest {

    private fun tokenState(answer: () -> Response2<JsonAutoLogin>): AutoLoginViewState? {
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AutoLoginApi::class.java)) { _, _, _ -> answer() } as AutoLoginApi
        val dispatchers = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DispatcherProvider::class.java)) { _, m, _ ->
            if (m.name == "mainDispatcher") Dispatchers.Main else Dispatchers.Unconfined
        } as DispatcherProvider
        val viewModel = AccountLoginViewModelFactory(dispatchers, api).create(AutoLoginViewModel::class.java)
        viewModel.token()
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.viewState.value
    }

    @Test
    fun noTokenOrAFailedCallLeavesItIdle() {
        assertEquals(AutoLoginViewState.Idle, tokenState { Response2(401, null) })
        assertEquals(AutoLoginViewState.Idle, tokenState { throw XlException(RuntimeException("offline")) })
    }
}
