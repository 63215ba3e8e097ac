package app.signup

import api.endpoints.AccessTokenApi
import api.endpoints.AccountApi
import api.response.CredentialProvider
import api.response.Response2
import app.fraud.BlackboxSource
import app.signup.campaign.SignUpPresenter
import app.signup.campaign.SignUpState
import app.signup.contract.SignUpInteractorImpl
import app.signup.service.SignUpService
import app.tracker.CampaignState
import app.tracker.FacebookTracker
import app.tracker.Trigger
import app.tracker.UserPropertySetter
import java.lang.reflect.Proxy
import login.LoginEvents
import net.jalvivia.android.api.xl.models.Credential
import net.jalvivia.android.api.xl.models.apixl.accounts.Accounts
import net.jalvivia.android.api.xl.models.apixl.connection.JsonAccessTokens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import regform.RegformViewData
import remoteconfig.RemoteConfigProvider

/**
 * Register: the form's answers posted as a new account, the member logged in and
 * connected, then the screen told; the server's refusals become the screen's states.
 */
class SignUpFlowTest {

    private inline fun <reified T> stub(crossinline answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    private val form = RegformViewData(
        email = "ann@example.com", nickname = "Ann", password = "Secret1", placeId = "75056",
        birthdate = "2000-06-15T00:00:00Z", gender = "F", search = "M", isGroupPromotionalOffer = false,
        isOptinEnabled = true, isCnilOptinEnabled = true, regSurvey = null
    )
    private var saved: Credential? = null
    private var posted: Accounts? = null
    private var registered: Any? = null

    private fun signUp(accountCode: Int, connected: Boolean = true): List<SignUpState> {
        val states = mutableListOf<SignUpState>()
        val accounts = stub<AccountApi> { name, args ->
            require(name == "postAccounts"); posted = args!![0] as Accounts; Response2(accountCode, posted)
        }
        val auth = stub<AccessTokenApi> { _, _ -> Response2(200, JsonAccessTokens("token", "bearer")) }
        val credentials = object : CredentialProvider {
            override fun loadCredential() = saved
            override fun saveCredential(credential: Credential) { saved = credential }
            override fun clearCredential() { saved = null }
        }
        val campaign = stub<CampaignState> { name, args -> if (name == "setRegistered") registered = args!![0]; null }
        val service = SignUpService(accounts, stub<BlackboxSource> { _, _ -> "bb" }, campaign, auth, credentials, stub<RemoteConfigProvider>()) { true }
        val presenter = SignUpPresenter(states::add, campaign, stub<FacebookTracker>(), stub<Trigger>(), stub<UserPropertySetter>())
        val connect = LoginEvents { success, error -> if (connected) success.onSuccess() else error.onError() }
        SignUpInteractorImpl(presenter, service, connect).createAccount(form, null)
        return states
    }

    @Test
    fun theFormBecomesAnAccountAndTheNewMemberIsConnected() {
        assertEquals(listOf(SignUpState.SuccessState), signUp(201))
        val account = posted!!.account!!
        assertEquals(listOf("FM", "Ann", "Secret1", "ann@example.com", 75056), listOf(account.kvk, account.nickname, account.password, account.email, account.placeId))
        assertEquals("2000-06-15T00:00:00Z", posted!!.member!!.birthDate)
        assertEquals("bb", posted!!.blackbox)
        assertEquals(Credential("ann@example.com", "Secret1"), saved)
        assertEquals(true, registered)
    }

    @Test
    fun refusalsAndAFailedConnectionAreShownAsErrors() {
        assertEquals(listOf(SignUpState.EmailAlreadyTakenError("ann@example.com")), signUp(409))
        assertEquals(listOf(SignUpState.UnauthorizedState), signUp(401))
        assertEquals(listOf(SignUpState.GenericErrorState), signUp(500))
        assertNull(saved)
        assertEquals(listOf(SignUpState.GenericErrorState), signUp(201, connected = false))
    }
}
