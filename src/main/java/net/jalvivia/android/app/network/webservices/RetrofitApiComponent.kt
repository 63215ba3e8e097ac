/*
 * Builds the app's networking objects from the injected module and components, each created once
 * on first access through lazy properties. Two Retrofit instances share one Moshi but use separate
 * HTTP clients, and only the main client gets authorization from the token manager. The token
 * manager reaches the API factory only through a builder lambda, and the factory reaches both
 * Retrofit instances only through lambdas. So the loop from token manager through factory,
 * retrofit and client back to authorization is followed only when those lambdas run.
 */
package net.jalvivia.android.app.network.webservices

import api.endpoints.AccessTokenApi
import api.response.ApiFactory
import api.response.TokenManager
import api.response.TokenStore
import api.response.UserAgentFormatter
import api.storage.AccessTokensStorage
import api.storage.TokenHelper
import app.ads.AccessTokenStore
import app.di.AppComponent
import app.di.core.FeatureFactoryComponent
import app.di.core.RemoteConfigComponent
import app.injection.ThirdPartiesComponent
import app.billing2.BillingProvider
import user.UserComponent
import http.HttpClient
import net.jalvivia.android.api.xl.ServicesArguments
import net.jalvivia.android.api.xl.interfaces.Authorization
import observe.events.EventBus
import retrofit2.Retrofit
import com.squareup.moshi.Moshi
import tracking.TrackerAppComponent

class RetrofitApiComponent(
	private val module: RetrofitApiModule,
	private val appComponent: AppComponent,
	private val remoteConfigComponent: RemoteConfigComponent,
	private val userComponent: UserComponent,
	private val trackerComponent: TrackerAppComponent,
	private val featureFactoryComponent: FeatureFactoryComponent,
	private val servicesArguments: ServicesArguments,
	private val thirdPartiesComponent: ThirdPartiesComponent
) : NetworkComponents {

	/**
	 * This single store is shared by the token manager, the session storage and
	 * the callers of this property. All three see the same tokens.
	 */
	override val accessTokensStorage: AccessTokensStorage by lazy {
		AccessTokenStore()
	}

	/**
	 * Also served as authorization and tokenLifecycle, and client reads it through authorization,
	 * so the first use of client builds this.
	 */
	override val tokenManager: TokenManager by lazy {
		module.provideTokenHelper(
			accessTokensStorage = accessTokensStorage,
			tokenStorage = userComponent.tokenStorage(),
			authServiceBuilder = {
				apiFactory.create(
					AccessTokenApi::class.java
				)
			},
			onAccountKicked = LoginNavigator(appComponent.context(), featureFactoryComponent.router)
		)
	}

	private val moshi: Moshi by lazy {
		module.provideMoshi()
	}

	// Scheme, hosts and ports are read from the internal remote config namespace
	private val retrofit: Retrofit by lazy {
		val configProvider = remoteConfigComponent.configProvider
		// The !! calls throw if url_scheme or api_xl_authorities is missing, while a null port is
		// passed on as it is.
		module.provideRetrofit(
			scheme = configProvider.getNamespace("__internal__")
				.getString("url_scheme")!!,
			host = configProvider.getNamespace("__internal__")
				.getString("api_xl_authorities")!!,
			port = configProvider.getNamespace("__internal__")
				.getString("api_xl_port"),
			client = client,
			moshi = moshi
		)
	}

	private val authRetrofit: Retrofit by lazy {
		val configProvider = remoteConfigComponent.configProvider
		// Uses the same scheme as retrofit, but the auth_xl host and port and authClient instead
		// of client.
		module.provideRetrofit(
			scheme = configProvider.getNamespace("__internal__")
				.getString("url_scheme")!!,
			host = configProvider.getNamespace("__internal__")
				.getString("auth_xl_authorities")!!,
			port = configProvider.getNamespace("__internal__")
				.getString("auth_xl_port"),
			client = authClient,
			moshi = moshi
		)
	}

	private val client: HttpClient by lazy {
		module.provideClient(
			context = appComponent.context(),
			authorization = authorization,
			builder = userAgentFormatter(),
			remoteConfig = remoteConfigComponent.configProvider
		)
	}

	/**
	 * This client gets no authorization, so creating it does not pull in tokenManager.
	 */
	private val authClient: HttpClient by lazy {
		module.provideAuthClient(
			context = appComponent.context(),
			builder = userAgentFormatter(),
			authArguments = servicesArguments.authArguments
		)
	}

	/**
	 * Gets the same accessTokensStorage and token storage as tokenManager, and Moshi is passed as
	 * a lambda so it is built only when read.
	 */
	private val eventBus: EventBus by lazy {
		module.provideCacheProvider(
			context = appComponent.context(),
			moshi = { moshi },
			sharedPreferencesFactory = appComponent.sharedPreferencesFactory(),
			accessTokensStorage = accessTokensStorage,
			tokenStorage = userComponent.tokenStorage()
		)
	}

	private val apiFactory: ApiFactory by lazy {
		// The gateway is made once here, but billing calls thirdPartiesComponent.billing() again
		// on each invocation of the provider.
		module.provideApiService(
			retrofit = { retrofit },
			authRetrofit = { authRetrofit },
			executorFactory = appComponent.executorFactory(),
			cacheProvider = eventBus,
			gateway = module.providePrivacyDataProvider(
				appComponent.context(),
				trackerComponent.consent()
			),
			billing = BillingProvider { thirdPartiesComponent.billing().createBillingFlow() }
		)
	}

	/**
	 * Kept as a function rather than a lazy value, so client and authClient each make their own
	 * provideAppInfo call.
	 */
	private fun userAgentFormatter(): UserAgentFormatter =
		module.provideAppInfo(context = appComponent.context())

	/**
	 * Not cached here, so every read calls userComponent.tokenStorage() again.
	 */
	override val tokenStorage: TokenStore get() =
		userComponent.tokenStorage()

	override val authorization: Authorization get() =
		tokenManager

	override fun cache(): EventBus =
		eventBus

	/**
	 * getAuthorization(), getTokenLifecycle() and getTokenManager() all return the same
	 * lazily built token manager instance.
	 */
	override val tokenLifecycle: TokenHelper get() =
		tokenManager

	/**
	 * The first call builds eventBus and the privacy gateway, but not retrofit or authRetrofit.
	 */
	override fun factory(): ApiFactory =
		apiFactory

}
