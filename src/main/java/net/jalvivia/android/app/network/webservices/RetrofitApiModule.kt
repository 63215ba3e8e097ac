/*
 * Builds the app's networking objects: the OkHttp clients, the Moshi instance, the Retrofit
 * instances, the cached API factory and the token manager. provideClient takes an Authorization,
 * and provideAuthorization hands back the TokenManager from provideTokenHelper. Debug builds, as
 * decided by SslUtils.isDebug, add body-level HTTP logging and wrap the cache provider in a
 * logging layer. Many inputs are lambdas, so the objects behind them are only built or read when
 * the consumer calls them, not when a provider method runs.
 */
package net.jalvivia.android.app.network.webservices

import android.content.Context
import android.util.Base64
import app.ads.AccessTokenStore
import app.billing2.BillingProvider
import app.cache.CacheProviderBuilder
import app.cache.CachedServiceFactory
import app.cache.LoggingCacheProvider
import app.coroutines.DispatcherProvider
import app.flags.FeatureToggles
import app.prefs.SharedPreferencesProvider
import app.privacy.PrivacyDataProvider
import okhttp3.logging.HttpLoggingInterceptor
import api.endpoints.AccessTokenApi
import api.response.AcceptHeadersInterceptor
import api.response.ApiFactory
import api.response.AuthExtraHeadersInterceptor
import api.response.AuthentificationInterceptor
import api.response.BasicAuthInterceptor
import api.response.DensityInterceptor
import api.response.RetrofitServiceFactory
import api.response.TokenManager
import api.response.TokenStore
import api.response.UserAgentInterceptor
import api.response.UserAgentFormatter
import api.response.registerCallAdapters
import api.response.registerDateAdapters
import api.response.registerEnumAdapters
import api.response.registerProfileAdapters
import app.state.PreferencesApplicationState
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.HttpUrl.Companion.toHttpUrl
import timber.log.Timber
import net.jalvivia.android.api.xl.auth.AuthArguments
import net.jalvivia.android.api.xl.interfaces.Authorization
import net.jalvivia.android.api.xl.models.apixl.accounts.JsonCookiePolicy
import net.jalvivia.android.api.xl.models.apixl.accounts.JsonPrivacy
import net.jalvivia.android.api.xl.models.apixl.accounts.Metas
import observe.events.EventBus
import remoteconfig.RemoteConfigProvider
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import tokens.AccessTokensStorage
import tokens.TokenStorageProvider
import utils.SslUtils
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

class RetrofitApiModule {

    fun provideAccessTokensStorage(): AccessTokensStorage = AccessTokenStore()

    /**
     * Builds the client for authentication calls, with 5-second connect and read timeouts.
     * Application interceptors run in the order they are added, so the debug logger, added last,
     * sees the request after the Accept, User-Agent, extra auth headers and Basic auth have been
     * applied.
     */
    fun provideAuthClient(context: Context, builder: UserAgentFormatter, authArguments: AuthArguments): OkHttpClient {
        val httpClientBuilder = OkHttpClient.Builder()
        httpClientBuilder.connectTimeout(5, TimeUnit.SECONDS)
        httpClientBuilder.readTimeout(5, TimeUnit.SECONDS)
        httpClientBuilder.addInterceptor(AcceptHeadersInterceptor())
        httpClientBuilder.addInterceptor(UserAgentInterceptor(builder))
        httpClientBuilder.addInterceptor(AuthExtraHeadersInterceptor(authArguments))
        // URL-safe Base64 without line wrapping
        httpClientBuilder.addInterceptor(BasicAuthInterceptor(authArguments) { s: String ->
            Base64.encodeToString(s.toByteArray(Charset.forName("utf-8")), Base64.NO_WRAP or Base64.URL_SAFE)
        })

        // Body logging is added only when SslUtils.isDebug returns true for this context.
        if (SslUtils.isDebug(context)) {
            val logging = HttpLoggingInterceptor { m -> logRetrofitMessage(m) }
            logging.level = HttpLoggingInterceptor.Level.BODY
            httpClientBuilder.addInterceptor(logging)
        }

        return httpClientBuilder.build()
    }

    fun provideCacheProvider(
        context: Context,
        moshi: () -> Moshi,
        sharedPreferencesFactory: SharedPreferencesProvider,
        accessTokensStorage: AccessTokensStorage,
        tokenStorage: TokenStore
    ): EventBus {
        // The "cache_provider" preferences are fetched through a lambda, so the builder opens them
        // only when it calls it.
        val cacheProvider = CacheProviderBuilder(
            context,
            moshi,
            { sharedPreferencesFactory.getPreferences("cache_provider") },
            accessTokensStorage,
            tokenStorage
        )
            .build()

        // In debug the built provider is wrapped in LoggingCacheProvider, and callers get the
        // wrapper in its place.
        return if (SslUtils.isDebug(context)) {
            LoggingCacheProvider(cacheProvider)
        } else {
            cacheProvider
        }
    }

    /**
     * Builds the main API client: 5 s to connect, 20 s to read and 60 s to write. It keeps an
     * on-disk HTTP cache in the app cache directory, capped at MAX_CACHE_SIZE bytes.
     */
    fun provideClient(context: Context, authorization: Authorization, builder: UserAgentFormatter, remoteConfig: RemoteConfigProvider): OkHttpClient {
        val httpClientBuilder = OkHttpClient.Builder()
        httpClientBuilder.connectTimeout(5, TimeUnit.SECONDS)
        httpClientBuilder.readTimeout(20, TimeUnit.SECONDS)
        httpClientBuilder.writeTimeout(60, TimeUnit.SECONDS)

        val cacheDir = context.cacheDir
        val cache = Cache(cacheDir, MAX_CACHE_SIZE)
        httpClientBuilder.cache(cache)

        httpClientBuilder.addInterceptor(AcceptHeadersInterceptor())
        httpClientBuilder.addInterceptor(UserAgentInterceptor(builder))
        httpClientBuilder.addInterceptor(AuthentificationInterceptor(authorization))
        httpClientBuilder.addInterceptor(
            DensityInterceptor({
                // Integer division by 360 gives a density factor. For example, 1080 px gives 3,
                // and any width under 360 px gives 0. Both lambdas are passed to
                // DensityInterceptor instead of fixed values, so they are re-read each time the
                // interceptor calls them.
                context.resources.displayMetrics.widthPixels / 360
            }, {
                (remoteConfig.getNamespace("defaults").getInt("max_density") ?: 1)
            })
        )

        if (SslUtils.isDebug(context)) {
            val logging = HttpLoggingInterceptor { m -> logOkHttpMessage(m) }
            logging.level = HttpLoggingInterceptor.Level.BODY
            httpClientBuilder.addInterceptor(logging)
        }

        return httpClientBuilder.build()
    }

    /**
     * Wraps the Retrofit-backed factory in CachedServiceFactory. That factory gets the cache
     * provider, a background executor, the billing service reference and a lambda that builds
     * request metadata.
     */
    fun provideApiService(
        retrofit: () -> Retrofit,
        authRetrofit: () -> Retrofit,
        executorFactory: DispatcherProvider,
        cacheProvider: EventBus,
        gateway: PrivacyDataProvider,
        billing: BillingProvider
    ): ApiFactory = CachedServiceFactory(
        RetrofitServiceFactory(retrofit, authRetrofit),
        cacheProvider,
        {
            // A new Metas is built from the privacy provider's current app version, OS version,
            // cookie-policy flags and AAID presence each time the lambda is called.
            gateway().run {
                Metas(
                    app_version = app_version,
                    os_version = os_version,
                    privacy = JsonPrivacy(
                        cookie_policy = JsonCookiePolicy(
                            source = cookie_policy.source,
                            advertising = cookie_policy.advertising,
                            analytics = cookie_policy.analytics,
                        ),
                        android_aaid_present = android_aaid_present,
                    )
                )
            }
        },
        executorFactory.backgroundExecutorService(),
        billing::billingService
    )

    /**
     * Each register call returns the updated builder, which is reassigned. These adapters are
     * added ahead of KotlinJsonAdapterFactory, so Moshi tries them first. The date adapters report
     * problems through Timber warnings.
     */
    fun provideMoshi(): Moshi {
        var builder = Moshi.Builder()
        builder = builder.registerDateAdapters(Timber.Forest::w)
        builder = builder.registerEnumAdapters()
        builder = builder.registerProfileAdapters()
        builder = builder.registerCallAdapters()
        // Last: classes without a generated <Model>JsonAdapter are read by reflection.
        builder = builder.add(KotlinJsonAdapterFactory())
        return builder.build()
    }

    fun providePrivacyDataProvider(context: Context, consent: FeatureToggles): PrivacyDataProvider =
        PreferencesApplicationState(context).let { state -> PrivacyDataProvider(context, consent) { state.advertisingId } }

    fun provideRetrofit(scheme: String, host: String, port: String?, client: OkHttpClient, moshi: Moshi): Retrofit {
        val builder = Retrofit.Builder()

        // host is an authority (host or host:port), as the websocket and payment URLs use it
        val url = "$scheme://$host".toHttpUrl().newBuilder()
        // A port that is null or not numeric is ignored, and the authority's port (or the
        // scheme's default) is used instead.
        port?.toIntOrNull()?.run {
            // Inside run, this is the parsed Int. For example, host "api:8443" with port "9000"
            // gives a base URL on port 9000, and a port of "abc" keeps 8443.
            url.port(this)
        }
        builder.baseUrl(url.build())
        builder.client(client)

        // JSON bodies are converted with the Moshi instance passed in, so Retrofit uses the
        // adapters registered in provideMoshi.
        builder.addConverterFactory(MoshiConverterFactory.create(moshi))

        return builder.build()
    }

    fun provideTokenHelper(
        accessTokensStorage: AccessTokensStorage,
        tokenStorage: TokenStore,
        authServiceBuilder: () -> AccessTokenApi,
        onAccountKicked: () -> Unit,
    ): TokenManager {
        // TokenManager reads time through System::currentTimeMillis. The AccessTokenApi is only
        // built when TokenManager invokes the service lambda, and onAccountKicked runs only when
        // TokenManager invokes the second lambda.
        return TokenManager(
            accessTokensStorage,
            tokenStorage,
            System::currentTimeMillis,
            { getAuthService(authServiceBuilder) },
            { notifyAccountKicked(onAccountKicked) }
        )
    }

    fun provideAppInfo(context: Context): AppInfo {
        return AppInfo(context.resources, SslUtils.appVersion(context))
    }

    fun provideAuthorization(
        tokenHelper: TokenManager
    ): Authorization {
        // The same TokenManager object is returned as the Authorization.
        // AuthentificationInterceptor in provideClient therefore works with that token manager's
        // state.
        return tokenHelper
    }

    fun provideTokenStorage(
        tokenHelper: TokenManager
    ): TokenStorageProvider {
        // This returns the same TokenManager object again, so token storage callers share its
        // state with the Authorization role.
        return tokenHelper
    }

    companion object {
        /**
         * Cache limit in bytes for the OkHttp disk cache created in provideClient.
         */
        const val MAX_CACHE_SIZE = 2097152L
        /**
         * Both loggers write debug lines under the "OkHttp" tag. Output from the auth client and
         * the main client therefore appears together.
         */
        private fun logRetrofitMessage(m: String) {
            Timber.tag("OkHttp").d(m)
        }

        private fun logOkHttpMessage(m: String) {
            Timber.tag("OkHttp").d(m)
        }

        private fun getAuthService(serviceBuilder: () -> AccessTokenApi) = serviceBuilder()

        private fun notifyAccountKicked(onAccountKicked: () -> Unit) {
            onAccountKicked()
        }
    }
}
