package app.account.password

import android.os.Looper
import api.endpoints.AccountApi
import api.response.CredentialProvider
import api.response.Response2
import api.response.TokenStore
import app.coroutines.DispatcherProvider
import app.password.ModifyPasswordRequest
import app.password.state.ModifyPasswordState
import app.session.AccessTokensStorage
import kotlinx.coroutines.Dispatchers
import net.jalvivia.android.api.xl.models.Credential
import net.jalvivia.android.api.xl.models.account.JsonAccount
import net.jalvivia.android.api.xl.models.account.JsonAccountResponse
import net.jalvivia.android.api.xl.models.apixl.XLResultError
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.apixl.accounts.PasswordChange
import net.jalvivia.android.api.xl.models.apixl.connection.JsonAccessTokens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.proxy

/**
 * Change password: the view model as ModifyPasswordViewModelFactory builds it, on a
 * stand-in account service.
 */
@RunWith(RobolectricTestRunner::class)
class ModifyPasswordTest {

    private var credential: Credential? = Credential("ann@example.com", "old")
    private var token: String? = "before"
    private var tokens: JsonAccessTokens? = null
    private val changes = mutableListOf<PasswordChange>()

    private fun change(request: ModifyPasswordRequest, answer: Response2<JsonAccessTokens>): ModifyPasswordState? {
        val accountApi = proxy<AccountApi> { name, args ->
            when (name) {
                "getMeAccount" -> Response2(200, JsonAccountResponse(JsonAccount(email = "ann@example.com")))
                "changePassword" -> answer.also { changes += args[0] as PasswordChange }
                else -> error(name)
            }
        }
        val dispatchers = proxy<DispatcherProvider> { name, _ -> if (name == "defaultDispatcher") Dispatchers.Unconfined else error(name) }
        val credentials = proxy<CredentialProvider> { name, args ->
            when (name) {
                "loadCredential" -> credential
                "saveCredential" -> { credential = args[0] as Credential; Unit }
                else -> error(name)
            }
        }
        val tokenStore = proxy<TokenStore> { name, args -> if (name == "setToken") { token = args[0] as String?; Unit } else error(name) }
        val accessTokens = proxy<AccessTokensStorage> { name, args -> if (name == "setTokens") { tokens = args[0] as JsonAccessTokens?; Unit } else error(name) }
        val app = RuntimeEnvironment.getApplication()
        val viewModel = ModifyPasswordViewModelFactory(dispatchers, credentials, tokenStore, accessTokens, accountApi, app.resources, app.packageName)
            .create(ModifyPasswordViewModel::class.java)
        viewModel.update(request)
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.liveData.value
    }

    @Test
    fun aChangedPasswordIsKeptWithTheNewTokens() {
        val newTokens = JsonAccessTokens("access", "bearer", enc = "enc-token")
        val state = change(ModifyPasswordRequest("ann@example.com", "old", "new"), Response2(200, newTokens))
        assertEquals(ModifyPasswordState.Success, state)
        assertEquals(listOf(PasswordChange("old", "new")), changes)
        assertEquals(Credential("ann@example.com", "new"), credential)
        assertEquals("enc-token", token)
        assertEquals(newTokens, tokens)
    }

    @Test
    fun refusalsAndFailuresChangeNothingLocally() {
        // another account's e-mail: refused before any change is asked
        val wrongEmail = change(ModifyPasswordRequest("bob@example.com", "old", "new"), Response2(200, null))
        assertEquals("This e-mail address is not valid", (wrongEmail as ModifyPasswordState.Rejected).message)
        assertEquals(emptyList<PasswordChange>(), changes)

        val refused = change(
            ModifyPasswordRequest("ann@example.com", "old", "new"),
            Response2(400, null, errorBody = XLResultErrors(errors = listOf(XLResultError(code = "ACCOUNTS_PASSWORD_TOO_SHORT"))))
        )
        assertEquals("ACCOUNTS_PASSWORD_TOO_SHORT", (refused as ModifyPasswordState.Rejected).message)

        val failed = change(ModifyPasswordRequest("ann@example.com", "old", "new"), Response2(200, null))
        assertTrue(failed is ModifyPasswordState.Failed)

        assertEquals(Credential("ann@example.com", "old"), credential)
        assertEquals("before", token)
        assertNull(tokens)
    }
}
