package net.jalvivia.android.app.network.webservices

import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import api.endpoints.AccessTokenApi
import api.endpoints.AccountApi
import api.endpoints.MessagesApi
import api.response.ApiFactory
import app.billing2.BillingProvider
import app.cache.RemoteConfigTokenStorage
import app.di.AppDependencies
import app.di.core.applyDefaults
import app.flags.FeatureToggleFactory
import app.profile.params.ProfileParamsProvider
import app.websocket.Logger
import app.websocket.WebSocketManager
import backend.Backend
import channels.MessageChannel
import common.R
import interactions.InteractionDirection
import interactions.MemberListType
import interactions.mapToInteractions
import java.io.File
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import messages.store.ApiMessagesStore
import net.jalvivia.android.api.xl.auth.AuthArguments
import net.jalvivia.android.api.xl.models.apixl.accounts.Account
import net.jalvivia.android.api.xl.models.apixl.accounts.Accounts
import net.jalvivia.android.api.xl.models.apixl.conversation.Links
import net.jalvivia.android.api.xl.models.apixl.conversation.Message
import net.jalvivia.android.api.xl.models.apixl.conversation.Meta
import net.jalvivia.android.api.xl.models.apixl.conversation.PostMessage
import net.jalvivia.android.api.xl.models.apixl.conversation.ThreadLink
import net.jalvivia.android.api.xl.models.apixl.members.put.MutableMember
import net.jalvivia.android.api.xl.services.InteractionsService
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.app.network.services.WebSocketStatesManagerImpl
import net.jalvivia.android.websocket.api.LoginResult
import net.jalvivia.android.websocket.api.NewMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remoteconfig.MemoryRemoteConfig
import websocket.state.MemoryWebsocketSessionState

/**
 * The app's network code against the backend replacement (stubs/backend), joined as
 * RetrofitApiComponent and FeatureComponentImpl join it: register, log in, read a member, like
 * them, write to them, and read it back on the other member's phone, whose websocket gets the
 * message; then an expired token is refreshed with the session and a closed session is refused.
 */
@RunWith(RobolectricTestRunner::class)
class BackendRoundTripTest {

    /** The backend's clock, moved forward to make its tokens expire. */
    private class MovableClock : Clock() {
        var offset: Duration = Duration.ZERO
        override fun instant(): Instant = Instant.now().plus(offset)
        override fun getZone(): ZoneId = ZoneOffset.UTC
        override fun withZone(zone: ZoneId?) = this
    }

    private val clock = MovableClock()
    private val backend = Backend(clock = clock).start()
    private val app = RuntimeEnvironment.getApplication()
    private val module = RetrofitApiModule()

    @After
    fun tearDown() = backend.stop()

    /** One phone: its own preferences, caches and session, wired like RetrofitApiComponent. */
    private inner class Phone(name: String) {
        val context = object : ContextWrapper(app) {
            override fun getSharedPreferences(file: String, mode: Int): SharedPreferences = app.getSharedPreferences("$name-$file", mode)
            override fun getCacheDir() = File(app.cacheDir, name).apply { mkdirs() }
            override fun getApplicationContext(): Context = this
        }
        val appComponent = AppDependencies(context)
        val remoteConfig = MemoryRemoteConfig().apply {
            applyDefaults(backend.apiConfiguration)
        }
        private val internal = remoteConfig.getNamespace("__internal__")
        val accessTokens = module.provideAccessTokensStorage()
        val tokenStorage = RemoteConfigTokenStorage(remoteConfig, remoteConfig)
        var kicked = false
        val tokenManager = module.provideTokenHelper(accessTokens, tokenStorage, { api<AccessTokenApi>() }, { kicked = true })
        private val moshi = module.provideMoshi()
        private val userAgent = module.provideAppInfo(context)
        private val retrofit = module.provideRetrofit(internal.getString("url_scheme")!!, internal.getString("api_xl_authorities")!!,
            internal.getString("api_xl_port"), module.provideClient(context, tokenManager, userAgent, remoteConfig), moshi)
        private val authArguments = AuthArguments(context.getString(R.string.appid), context.getString(R.string.app_secret),
            object : ProfileParamsProvider { override fun build() = emptyMap<String, String>() })
        private val authRetrofit = module.provideRetrofit(internal.getString("url_scheme")!!, internal.getString("auth_xl_authorities")!!,
            internal.getString("auth_xl_port"), module.provideAuthClient(context, userAgent, authArguments), moshi)
        val factory: ApiFactory = module.provideApiService({ retrofit }, { authRetrofit }, appComponent.executorFactory(),
            module.provideCacheProvider(context, { moshi }, appComponent.sharedPreferencesFactory(), accessTokens, tokenStorage),
            module.providePrivacyDataProvider(context, FeatureToggleFactory(context, "consent").createFlagReader()),
            BillingProvider { error("billing is not rebuilt") })

        inline fun <reified S> api(): S = factory.create(S::class.java)

        fun logIn(email: String, password: String) = api<AccessTokenApi>().getAccessTokenWithCredential(email, password, null).body!!

        /** The messaging socket as FeatureComponentImpl builds it, driven by the states manager. */
        fun connectWebSocket(): WebSocketStatesManagerImpl {
            val url = "${internal.getString("web_socket_scheme")}://${internal.getString("web_socket_authorities")}/websocket?keepAlive=true"
            val manager = WebSocketManager(appComponent.eventBus(), silent, context.getString(R.string.appid), appComponent.clock(), url,
                MemoryWebsocketSessionState())
            return WebSocketStatesManagerImpl(manager, context).apply {
                onStart(owner)
                onAccessTokens(accessTokens.tokens!!)
            }
        }
    }

    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this)
    }

    private val silent = object : Logger {
        override fun logDebug(message: String) = Unit
        override fun logInfo(message: String) = Unit
        override fun logOutgoing(message: String) = Unit
        override fun logError(throwable: Throwable?, message: String?) = Unit
    }

    private fun <T> LinkedBlockingQueue<T>.next(): T = poll(10, TimeUnit.SECONDS) ?: throw AssertionError("nothing came")

    @Test
    fun `a new member meets Camille, likes her and writes to her, and she reads it`() {
        val alex = Phone("alex")
        val camille = Phone("camille")

        val registered = alex.api<AccountApi>().postAccounts(Accounts(
            Account(nickname = "Alex", email = "alex@example.org", password = "alex-pass"), MutableMember(birthDate = "1992-05-04")))
        assertEquals(201, registered.code)
        val alexId = registered.body!!.account!!.aboId
        alex.logIn("alex@example.org", "alex-pass")
        camille.logIn("camille@example.org", "camille-pass")
        val logins = LinkedBlockingQueue<LoginResult>()
        val messages = LinkedBlockingQueue<NewMessage>()
        camille.appComponent.eventBus().subscribe(LoginResult::class.java) { logins += it }
        camille.appComponent.eventBus().subscribe(NewMessage::class.java) { messages += it }
        camille.connectWebSocket()
        assertTrue(logins.next().session?.id != null)

        val feed = alex.api<MembersService>().getMemberByCategory("shuffle", emptyMap()).body!!.members
        val camilleId = feed.single { it.nickname == "Camille" }.aboId
        val profile = alex.api<MembersService>().getMember3(camilleId, listOf("profile")).body!!.member
        assertEquals("Lyon", profile.geo?.city?.name)

        alex.api<InteractionsService>().postInteractions(mapToInteractions(camilleId, "profile", Clock.systemUTC(), "favorites"))
        val likes = camille.api<InteractionsService>().getInteractions2(MemberListType.FAVORITES, InteractionDirection.RECEIVED).body!!
        assertEquals("$alexId", likes.interactions.single().links!!.sender)
        assertEquals("Alex", likes.linked!!.members!!["$alexId"]!!.nickname)

        ApiMessagesStore(Clock.systemUTC(), alex.api<MessagesApi>()).sendMessage(PostMessage(
            Message(channel = MessageChannel.MAIL.channel, type = "text", content = "Hello Camille", links = Links(receiver = ThreadLink(camilleId))),
            Meta(origin = "profile")))

        val event = messages.next()
        assertEquals(alexId, event.details.sender.id)
        assertEquals("Hello Camille", event.details.message.content)
        val read = ApiMessagesStore(Clock.systemUTC(), camille.api<MessagesApi>()).get("$alexId").messages!!.single()
        assertEquals("Hello Camille", read.content)
        assertEquals("$alexId", read.links!!.sender!!.id)
    }

    @Test
    fun `an expired token is refreshed with the session, and a closed session is refused`() {
        val camille = Phone("camille")
        val tokens = camille.logIn("camille@example.org", "camille-pass")

        clock.offset = Duration.ofHours(2)
        val me = camille.api<AccountApi>().getMeAccount()
        assertEquals("Camille", me.body!!.jsonAccount!!.nickname)
        assertTrue(camille.accessTokens.tokens!!.accessToken != tokens.accessToken)

        camille.api<AccessTokenApi>().revokeAccessTokens(camille.accessTokens.tokens!!)
        assertEquals(401, camille.api<AccessTokenApi>().getAccessTokenForOrigin(tokens.enc!!, false).code)
    }
}
