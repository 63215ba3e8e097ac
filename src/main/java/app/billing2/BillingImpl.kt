/*
 * Implements Billing with a Play BillingClient built for alternative-billing-only mode and with
 * the ArrowPay payment SDK. The client is built lazily once and shared by the dialog, the billing
 * flow service and the lifecycle observer. ArrowPay is initialized with the stored access token,
 * and createAlternativeBillingIntent does this before building the paywall intent unless it has
 * already happened. When no token is stored, both initialization and intent creation are skipped.
 */
package app.billing2

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleCoroutineScope
import api.endpoints.AlternativeBillingApi
import api.response.TokenStorage
import app.payment2.ArrowPay
import app.tracker.EventTracker
import app.variants.Variant
import app.variants.createAlternativeBillingOnlyReportingDetails
import app.variants.showAlternativeBillingOnlyDialog
import arrow.model.ArrowConfiguration
import authentication.AuthentType
import arrow.model.CustomerContext
import arrow.model.Environment
import billing.googleplay.service.BillingServiceImpl
import brand.BrandResources
import com.android.billingclient.api.BillingClient
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import logging.Logger
import net.jalvivia.android.sdk.billing.google.play.AlternativePaymentLifecycleObserver
import remoteconfig.RemoteConfigProvider
import java.util.Locale

class BillingImpl(
	private val context: Context,
	private val remoteConfig: RemoteConfigProvider,
	private val tokensStorage: TokenStorage,
	private val locale: Locale,
	private val brandResources: BrandResources,
	private val prodXlAuthority: String,
	private val ioContext: CoroutineContext,
	private val appTracker: EventTracker,
) : Billing {

	/**
	 * Set only after ArrowPay.initialize returns, so it stays false while no token is stored and a
	 * later intent request retries initialization.
	 */
	private var flowStarted = false

    private val billingClient: BillingClient by lazy {
        BillingClient.newBuilder(context)
            .enableAlternativeBillingOnly()
            .build()
    }

	@Throws(InterruptedException::class)
	override fun restorePurchase() {
		// Blocks the calling thread until the fetch finishes; an interrupt while waiting surfaces
		// as InterruptedException.
		runBlocking {
			ArrowPay.fetchPaymentInfo()
		}
	}

	override fun createAlternativeBillingIntent(
		activityContext: Context,
		origin: String,
		productName: String,
	): Intent? {
		val accessToken = tokensStorage.getToken() ?: return null
		if (!flowStarted) {
			launchAlternativeBilling()
		}
		// Every "NRC_" is removed from the product name, so "NRC_premium" becomes "premium"; each
		// callback value is reported by its class's simple name.
		return ArrowPay.createPaywallIntent(activityContext, accessToken, productName.replace("NRC_", ""), mapOf("originId" to origin)) {
			appTracker.reportEvent("PaymentArrow", it.javaClass.simpleName)
		}
	}

	override fun showAlternativeBillingDialog(
		activity: Activity,
		lifecycleScope: LifecycleCoroutineScope,
		onResult: (String?) -> Unit,
		onError: () -> Unit,
		onCancel: () -> Unit
	) {
		// SecondVariant fetches a reporting token, FirstVariant cancels, and any other variant
		// calls no callback.
		billingClient.showAlternativeBillingOnlyDialog(activity) { variant ->
			if (variant == Variant.SecondVariant) {
				lifecycleScope.launch {
					// Any exception is logged and becomes Failure, so onError runs instead of the
					// exception reaching the lifecycle scope.
					val tokenResult: TokenResult = withContext(ioContext) {
                        try {
							TokenResult.Success(
								billingClient.createAlternativeBillingOnlyReportingDetails()
							)
						} catch (e: Exception) {
							Logger.error(e)
							TokenResult.Failure
						}
					}
					if (tokenResult is TokenResult.Success) {
						onResult(tokenResult.token)
					} else {
						onError()
					}
				}
			} else if (variant == Variant.FirstVariant) {
				onCancel()
			}
		}
	}

	override fun createBillingFlow(): AlternativeBillingApi {
		// Each call builds a new service, all sharing the one lazy client.
		return BillingServiceImpl(billingClient, remoteConfig)
	}

	override fun launchAlternativeBilling() {
		val accessToken = tokensStorage.getToken() ?: return
		return ArrowPay.initialize(
			context,
			accessToken,
			ArrowConfiguration(
				authentType = AuthentType.Remenc,
				brand = brandResources.brandName,
				displayLocale = remoteConfig.getNamespace("defaults")
					.getString("default_locale")
					?.replace('_', '-') ?: locale.toString().replace('_', '-'),
				environment = if (remoteConfig.getNamespace("__internal__").getString("api_xl_authorities") == prodXlAuthority) {
					Environment.Production
				} else {
					Environment.Custom
				},
				customerContext = CustomerContext(clientId = brandResources.clientId),
				customEnvironmentBaseUrl = "https://" + remoteConfig.getNamespace("__internal__").getString("pay_xl_authorities"),
			)
		)
			.also { flowStarted = true }
	}

	override fun createLifecycleObserver(): AlternativePaymentLifecycleObserver {
		return AlternativePaymentLifecycleObserver(billingClient)
	}

	/**
	 * Carries the outcome of the reporting-details fetch out of the IO context.
	 */
	private sealed interface TokenResult {
		data class Success(val token: String?) : TokenResult
		object Failure : TokenResult
	}
}
