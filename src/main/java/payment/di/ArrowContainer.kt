/*
 * Assembles the payment networking stack from the configuration. Token requests go through an
 * unauthenticated client. The payment, receipt, restore and finalize services share a second
 * Retrofit whose client adds the token and common headers and hands 401 responses to the token
 * authenticator. Both Retrofits use the environment's base URL and kotlinx JSON conversion.
 * Billing managers are not built up front; they come from providers, and each create call makes a
 * fresh one.
 */
package payment.di

import analytics.AnalyticsTracker
import android.app.Application
import arrow.model.ArrowConfiguration
import arrow.model.CustomerContextHolder
import auth.AccessTokenAuthenticator
import auth.AccessTokenRepository
import auth.AccessTokenService
import auth.AuthorizationInterceptor
import auth.InMemAccessTokenRepository
import app.network.header.RequesterHeaderInterceptor
import billing.flow.BillingUiFlowManager
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.time.Clock
import kotlinx.serialization.json.Json
import logging.Logger
import net.jalvivia.android.payment.lib.backup.BillingBackupManager
import net.jalvivia.android.payment.lib.backup.PurchaseVerifier
import net.jalvivia.android.payment.lib.backup.ServicePurchaseVerifier
import net.jalvivia.android.payment.lib.backup.ReceiptService
import net.jalvivia.android.payment.lib.backup.RetrofitReceiptService
import net.jalvivia.android.payment.lib.paywall.offer.GenerateUrlMapper
import net.jalvivia.android.payment.lib.paywall.offer.PaymentService
import net.jalvivia.android.payment.lib.paywall.offer.RetrofitPaymentService
import net.jalvivia.android.payment.lib.paywall.provisioning.ProvisioningApi
import net.jalvivia.android.payment.lib.paywall.provisioning.RetrofitFinalizeService
import net.jalvivia.android.payment.lib.restore.BillingRestoreManager
import net.jalvivia.android.payment.lib.restore.RestoreService
import net.jalvivia.android.payment.lib.restore.RetrofitRestoreService
import net.jalvivia.android.payment.lib.shared.network.auth.RetrofitAuthService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.logging.HttpLoggingInterceptor.Level
import paywall.viewmodel.LastLocationProvider
import payment.prefetch.PrefetchRepository
import payment.prefetch.PrefetchRepositoryImpl
import retrofit2.Retrofit

class ArrowContainer(
    private val application: Application,
    val configuration: ArrowConfiguration
) {
    /**
     * The environment resolves it from the custom base URL setting, and the chosen value is logged
     * once at construction.
     */
    private val baseUrl = configuration.environment.baseUrl(configuration.customEnvironmentBaseUrl)
        .also { Logger.d("environment:[${configuration.environment.name}], baseUrl:[$it]") }

    private val jsonMediaType = "application/json".toMediaType()

    /**
     * Both OkHttp clients share this one instance, so both log at BODY level, which covers headers
     * and full bodies.
     */
    private val loggingInterceptor = HttpLoggingInterceptor().setLevel(Level.BODY)

    val preferenceStore = LastLocationProvider(application)

    // Client without authentication, used to obtain access tokens
    private val httpClient = OkHttpClient.Builder().addInterceptor(loggingInterceptor).build()

    private val authRetrofit = Retrofit.Builder().baseUrl(baseUrl).client(httpClient)
        .addConverterFactory(Json.asConverterFactory(jsonMediaType))
        .build()

    private val authService: AccessTokenService = RetrofitAuthService { authRetrofit }

    private val clock: Clock = Clock.systemDefaultZone()

    internal val sessionStore = CustomerContextHolder()

    /**
     * Built on the unauthenticated auth service, so fetching a token never passes through the
     * payment client's own token handling.
     */
    val authRepository: AccessTokenRepository = InMemAccessTokenRepository(authService, clock)

    /**
     * createPaymentService runs here, before apiPayRetrofit is initialized. The service receives a
     * lambda, so apiPayRetrofit is read only when that lambda runs; invoking it during
     * construction would find it unset.
     */
    val offerRepository: PrefetchRepository =
        PrefetchRepositoryImpl(createPaymentService(), createOfferStore(), configuration, preferenceStore)

    private val authInterceptor = AuthorizationInterceptor(authRepository)
    private val commonHeadersInterceptor = RequesterHeaderInterceptor()
    /**
     * Registered as the client's authenticator rather than as an interceptor. OkHttp consults it
     * after a 401 response and retries with the request it returns, or gives up on null.
     */
    private val authorizationInterceptor = AccessTokenAuthenticator(authRepository)
    /**
     * Application interceptors run in the order added. The token header is attached first, then
     * the common headers, and logging runs last so it records the final request.
     */
    private val paymentHttpClient =
        OkHttpClient.Builder()
            .authenticator(authorizationInterceptor)
            .addInterceptor(authInterceptor)
            .addInterceptor(commonHeadersInterceptor)
            .addInterceptor(loggingInterceptor)
            .build()

    /**
     * The finalize, payment, receipt and restore services all share it, so they all get the token
     * and header handling above.
     */
    private val apiPayRetrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(paymentHttpClient)
        .addConverterFactory(Json.asConverterFactory(jsonMediaType))
        .build()

    val finalizeService: ProvisioningApi = RetrofitFinalizeService { apiPayRetrofit }

    /**
     * Each call builds a new service over the same Retrofit.
     */
    internal fun createPaymentService(): PaymentService = RetrofitPaymentService { apiPayRetrofit }

    fun createOfferStore() = GenerateUrlMapper()

    private val receiptService: ReceiptService = RetrofitReceiptService { apiPayRetrofit }

    private val restoreService: RestoreService = RetrofitRestoreService { apiPayRetrofit }

    /**
     * analyticsTracker is declared last, so this lambda must only run after construction. Each
     * create call builds a new manager.
     */
    val restoreViewModelProvider = Provider {
        BillingUiFlowManager(application, analyticsTracker)
    }

    private val backupRepository: PurchaseVerifier =
        ServicePurchaseVerifier(receiptService, configuration.displayLocale)

    val backupInteractorProvider =
        Provider { BillingBackupManager(application, backupRepository) }

    val restoreInteractorProvider =
        Provider { BillingRestoreManager(application, restoreService) }

    internal val analyticsTracker = AnalyticsTracker()
}
