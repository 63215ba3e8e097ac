/*
 * Holds one process-wide ArrowContainer and exposes payment entry points that reach it through
 * fullComponent. initialize must run first with an Application context. It builds the container,
 * stores the token, the authentication type and the customer context, then starts a purchase
 * backup. Every other member throws through error if it is called before that. createPaywallIntent
 * overwrites the stored user id and may register an analytics listener before it returns an Intent
 * for PaywallActivity.
 */
package app.payment2

import android.app.Application
import android.content.Context
import android.content.Intent
import arrow.model.ArrowConfiguration
import net.jalvivia.android.payment.lib.paywall.PaywallEvent
import arrow.model.ProductLoadResult
import java.security.InvalidParameterException
import net.jalvivia.android.payment.lib.paywall.PaywallActivity
import payment.di.ArrowContainer

object ArrowPay {

    /**
     * This is null until initialize succeeds, and a second call to initialize replaces it with a
     * new container.
     */
    private var component: ArrowContainer? = null

    val fullComponent: ArrowContainer
        get() = component ?: error("ArrowPay was not initialized")

    fun createPaywallIntent(
        context: Context,
        token: String,
        rateCard: String,
        tracking: Map<String,String>? = null,
        displayDismissButton: Boolean = false,
        noCache: Boolean = false,
        onPaywallEvent: ((PaywallEvent) -> Unit)? = null,
    ): Intent {
        fullComponent.authRepository.userId = token
        // Each call that passes a callback adds another listener to the tracker.
        if (onPaywallEvent != null) fullComponent.analyticsTracker.addListener(onPaywallEvent)
        return Intent(context, PaywallActivity::class.java).apply {
            putExtra("EXTRA_RATECARD_CATEGORY", rateCard)
            putExtra("EXTRA_DISPLAY_DISMISS_BUTTON", displayDismissButton)
            // The map is copied into a HashMap, which is Serializable, so putExtra accepts it; a
            // null tracking map adds no extra.
            tracking?.toMap()?.let { putExtra("EXTRA_TRACKING", HashMap(it)) }
            putExtra("NO_CACHE", noCache)
        }
    }

    fun initialize(
        appContext: Context,
        token: String,
        configuration: ArrowConfiguration
    ) {
        // Any non-Application context throws before assignment, so component keeps its earlier
        // value.
        when (appContext) {
            is Application -> component = ArrowContainer(appContext, configuration)
            else -> throw InvalidParameterException("appContext should be an ApplicationContext")
        }
        fullComponent.authRepository.userId = token
        fullComponent.authRepository.authentType = configuration.authentType
        fullComponent.sessionStore.context = configuration.customerContext
        fullComponent.backupInteractorProvider.create().backupPurchases()
    }

    suspend fun prefetchRateCards(
        productIds: List<String>,
        customer: Map<String, String>? = null
    ) {
        fullComponent.offerRepository.prefetchUrls(productIds, customer)
    }

    internal suspend fun fetchPaymentInfo(): ProductLoadResult {
        return fullComponent.restoreInteractorProvider.create().restorePurchases()
    }
}
