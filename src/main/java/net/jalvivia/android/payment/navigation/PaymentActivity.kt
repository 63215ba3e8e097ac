/*
 * Runs a payment screen whose route is chosen from the launching deep-link URI: a web payment
 * fragment, an alternative store billing intent, or a Google Play billing flow. onCreate installs
 * the fragment factory, runs the session redirect checks and then calls setupBilling to pick a
 * route. Store outcomes return through billingLauncher into handleStoreResult. Play billing
 * callbacks push StoreResult values into paymentViewModel, which shares one lazily built factory
 * with the fragments. Deep links arriving later through onNewIntent can finish with success,
 * finish with cancel, or start a purchase. Success and cancel paths publish a PaymentData, run
 * sideEffect, set the activity result and finish.
 */
package net.jalvivia.android.payment.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.billing2.Billing
import billing.BillingFlow
import billing.BillingFlowManager
import payment.PaymentBroadcaster
import payment.PaymentData
import payment.PaymentListener
import payment.PaymentResult
import app.coroutines.DispatcherProvider
import databinding.PaymentBinding
import observe.events.EventBus
import app.flags.FeatureToggles
import holders.ActivityHolder
import locator.ServiceLocator
import logging.Logger
import login.LoginEvents
import api.response.ApiFactory
import net.jalvivia.android.app.screen.activities.base.BaseActivity
import app.privacy.PrivacyDataProvider
import arrow.model.PurchaseActivityContract
import arrow.model.PurchaseOutcome
import remoteconfig.RemoteConfigProvider
import resources.R
import activityutil.captureSessionOrigin
import activityutil.redirectToSplashInjected
import activityutil.redirectWhenSessionMissing
import payment.navigation.PaymentFragmentFactory
import payment.navigation.PaymentSideEffect
import store.StoreViewModel
import tracking.AppTrackerLocator
import app.tracker.DeepLinkTracker
import app.tracker.EventTracker
import app.tracker.FacebookTracker
import app.tracker.ScreenNameTracker
import app.tracker.SdkTracker
import tracking.trackIntent
import payment.webview.CancellationViewModel
import webpayment.PaymentFragment
import payment.webview.ScreenEvent
import payment.webview.StoreResult
import payment.webview.createFactory

class PaymentActivity : BaseActivity() {

    // Billing / redirections
    private lateinit var billing: Billing
    /**
     * Lateinit trackers and services below are assigned in onCreate only after the isFinishing
     * check, so no other method may touch them when onCreate returned early.
     */
    private lateinit var appTracker: EventTracker

    private lateinit var facebookTracker: FacebookTracker
    private lateinit var purchasedProductCampaignTracker: ScreenNameTracker
    private lateinit var purchaseCampaignTracker: DeepLinkTracker

    /**
     * Receives a PaymentData with OK or CANCELED on the success and cancel paths.
     */
    private lateinit var notifier: PaymentListener
    /**
     * Invoked once just before finishing, on both the success and the cancel path.
     */
    private lateinit var sideEffect: () -> Unit

    // Gestion de la vue
    private lateinit var binding: PaymentBinding
    private lateinit var remoteConfig: RemoteConfigProvider

    // Pour le retour de la boutique
    private var billingFlow: BillingFlowManager? = null
    /**
     * Product list last parsed by startPurchase, kept so the cancel and error callbacks can report
     * products when the billing flow passes null.
     */
    private var productIds: List<String>? = null

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED.
     */
    private val billingLauncher = registerForActivityResult(PurchaseActivityContract()) {
        handleStoreResult(it)
    }

    /**
     * A factory set on PaymentActivityFactoryOverride.instance replaces the default one; otherwise
     * the activity's default factory is used.
     */
    private val storeViewModel: StoreViewModel by viewModels(
        factoryProducer = {
            PaymentActivityFactoryOverride.instance ?: defaultViewModelProviderFactory
        }
    )
    private val paymentViewModel: CancellationViewModel by viewModels(
        factoryProducer = { webPaymentViewModelFactory }
    )
    /**
     * Built on first access and then reused, so the activity's CancellationViewModel and the
     * fragments created by PaymentFragmentFactory get their view models from the same factory.
     */
    private val webPaymentViewModelFactory: ViewModelProvider.Factory by lazy {
        val serviceLocator = ServiceLocator
        createFactory(
            executorFactory = serviceLocator.get(DispatcherProvider::class.java),
            serviceFactory = serviceLocator.get(ApiFactory::class.java),
            trackingProvider = PrivacyDataProvider(
                context = this,
                consent = serviceLocator.get(FeatureToggles::class.java),
                state = ActivityHolder(activity = this)
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val serviceLocator = ServiceLocator
        remoteConfig = serviceLocator.get(RemoteConfigProvider::class.java)

        setTheme(R.style.PaymentTheme)

        // Set before super.onCreate so that fragments restored from saved state during
        // super.onCreate are also created through this factory.
        supportFragmentManager.fragmentFactory =
            PaymentFragmentFactory(
                appTracker = serviceLocator.get(EventTracker::class.java),
                remoteConfig = serviceLocator.get(RemoteConfigProvider::class.java),
                solraRenTracker = serviceLocator.get(SdkTracker::class.java),
                billing = serviceLocator.get(Billing::class.java),
                viewModelFactory = { webPaymentViewModelFactory },
            )

        super.onCreate(savedInstanceState)

        intent.captureSessionOrigin(serviceLocator)
        redirectToSplashInjected(serviceLocator)
        redirectWhenSessionMissing(serviceLocator)

        // If one of the redirect calls above finished the activity, stop before inflating the view
        // or assigning the lateinit fields.
        if (isFinishing) return

        binding = PaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        billing = serviceLocator.get(Billing::class.java)
        appTracker = serviceLocator.get(EventTracker::class.java)
        facebookTracker = serviceLocator.get(FacebookTracker::class.java)

        purchasedProductCampaignTracker = serviceLocator
            .get(AppTrackerLocator::class.java)
            .getService(ScreenNameTracker::class.java)
        purchaseCampaignTracker = serviceLocator
            .get(AppTrackerLocator::class.java)
            .getService(DeepLinkTracker::class.java)

        notifier = PaymentBroadcaster(this)
        sideEffect = PaymentSideEffect(
            ioContext = serviceLocator.get(DispatcherProvider::class.java).defaultDispatcher(),
            cacheProvider = serviceLocator.get(EventBus::class.java),
            connectTaskContract = serviceLocator.get(LoginEvents::class.java)
        )

        // Each screen event switches the subhead flipper to a panel: BackEvent shows completed,
        // DoneEvent shows error and CloseEvent shows loading. Any other event is ignored.
        paymentViewModel.eventLiveData.observe(this, Observer { event ->
            when (event) {
                is ScreenEvent.BackEvent -> showCompleted()
                is ScreenEvent.DoneEvent -> showError()
                is ScreenEvent.CloseEvent -> showLoading()
                else -> Unit
            }
        })

        updateHeaderIcon(intent?.data)
        binding.title.retryButton.setOnClickListener(::onRetryClicked)

        appTracker.trackIntent(intent)
        setupBilling()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        appTracker.trackIntent(intent)
        // Only intents that carry a data URI are routed; others are just tracked.
        intent.data?.let { handleDeepLink(it) }
    }

    /**
     * Decides the route. With productType COMMAND the web fragment is shown at once and the store
     * feature check is skipped. Otherwise a disabled store feature launches the alternative
     * billing intent, while an enabled one leads to Play billing or to the fragment, depending on
     * the remote flag.
     */
    private fun setupBilling() {
        val productType = intent?.data?.let { getProductType(it) }
        if (productType == "COMMAND") {
            showPaymentFragment(false)
            return
        }
        storeViewModel.checkFeature { isStoreFeatureEnabled ->
            if (!isStoreFeatureEnabled) {
                launchBilling()
            } else {
                // The flag value is compared with true, so a missing (null) value counts as
                // disabled.
                val isGooglePlayBillingEnabled = remoteConfig.getNamespace("feature-flip").getBoolean("google_play_billing") == true
                if (isGooglePlayBillingEnabled) {
                    startGooglePlayBilling()
                } else {
                    showPaymentFragment(false)
                }
            }
        }
    }

    // RETRY
    private fun onRetryClicked(view: View) {
        // Runs the route selection again and, if a payment fragment is already attached, also
        // shows the loader and asks that fragment to retry.
        setupBilling()

        val fragment = supportFragmentManager.findFragmentByTag("payment_fragment") as? PaymentFragment
        if (fragment != null) {
            showLoading()
            fragment.retry()
        }
    }

    // WEBVIEW
    private fun showPaymentFragment(isFromStore: Boolean) {
        // An already attached fragment under the tag is reused rather than rebuilt, so its state
        // is kept across calls.
        var fragment = supportFragmentManager.findFragmentByTag("payment_fragment")
        if (fragment == null) {
            fragment = resolveFragment(isFromStore = isFromStore)
        }
        // Committing after onSaveInstanceState throws IllegalStateException, so the transaction is
        // skipped while state is saved. It is also skipped when no fragment could be resolved.
        if (fragment != null && !supportFragmentManager.isStateSaved) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment, "payment_fragment")
                .commit()
        }
    }

    /**
     * Returns null when the intent has no data or when the last path segment is neither "payment"
     * nor "payment-special-offers", which leaves the container empty.
     */
    private fun resolveFragment(isFromStore: Boolean): Fragment? {
        val intentData = intent?.data
        if (intentData == null) return null

        val lastPath = intentData.pathSegments.last()
        return when (lastPath) {
            "payment" ->
                createPaymentFragment(intentData, isFromStore = isFromStore)
            "payment-special-offers" ->
                createSpecialOffersFragment(intentData, isFromStore = isFromStore)
            else -> null
        }
    }

    //BILLING

    private fun launchBilling() {
        // Without a URI there is nothing to bill, so the activity finishes as cancelled.
        val intentData = intent?.data
        if (intentData == null) {
            Logger.instance.error("payment intent contains no data")
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        appTracker.reportEvent("Payment", "store_start", null)
        // store_start has already been reported. If Billing returns no intent, the method returns
        // without launching, and the activity stays open.
        billingLauncher.launch(
            billing.createAlternativeBillingIntent(this, getCodeAction(intentData), getProductType(intentData)) ?: return
        )
    }

    /**
     * Purchased finishes with success and then reports store_complete with the product id. Failed
     * and UserCanceled both finish as cancelled, with different tracking events.
     */
    private fun handleStoreResult(outcome: PurchaseOutcome) {
        when (outcome) {
            is PurchaseOutcome.Purchased -> {
                finishWithSuccess { Unit }
                appTracker.reportEvent("Payment", "store_complete", outcome.arrowPurchaseInfo?.productId)
            }
            is PurchaseOutcome.Failed -> {
                appTracker.reportEvent("Payment", "store_error", null)
                setResult(RESULT_CANCELED)
                finish()
            }
            is PurchaseOutcome.UserCanceled -> {
                val productType = intent.data?.let { getProductType(it) }
                appTracker.reportEvent("Payment", "cancel", productType)
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }

    /**
     * Prefixes are tested in order: success first, then cancel. The Play billing path must match
     * exactly; any other path is only logged.
     */
    private fun handleDeepLink(uri: Uri) {
        val path = uri.path.orEmpty()
        when {
            path.startsWith("/payment/success") -> {
                finishWithSuccess {
                    purchaseCampaignTracker.trackDeepLink(uri)
                }
            }
            path.startsWith("/payment/cancel") -> {
                handleCancel()
            }
            isGooglePlayBillingUri(uri) -> {
                startPurchase(uri)
            }
            else -> Logger.instance.warn("Url not handle: $uri")
        }
    }

    private fun isGooglePlayBillingUri(uri: Uri): Boolean {
        return uri.path == "/payment/google-play-billing"
    }

    /**
     * Shows the loader while availability is checked. Each billing callback reports a tracking
     * event and posts its StoreResult into paymentViewModel.resultLiveData for the web fragment to
     * consume.
     */
    private fun startGooglePlayBilling() {
        showLoading()
        billingFlow = BillingFlowManager(
            onPurchase = {
                appTracker.reportEvent("Payment", "store_purchase", it.productsId.joinToString(LIST_SEPARATOR))
                paymentViewModel.resultLiveData.value = StoreResult.Purchase(
                    productsId = it.productsId,
                    token = it.token
                )
            },
            onCancel = {
                appTracker.reportEvent("Payment", "store_cancel", it?.joinToString(LIST_SEPARATOR))
                paymentViewModel.resultLiveData.value = StoreResult.Cancel(it ?: productIds)
            },
            onError = {
                appTracker.reportEvent("Payment", "store_error", it?.joinToString(LIST_SEPARATOR))
                paymentViewModel.resultLiveData.value = StoreResult.Error(it ?: productIds)
            }
        ).also {
            // When Play billing is available and the launching URI is the Play billing path, the
            // purchase starts right away. The fragment is shown with isFromStore true in either
            // case. When billing is unavailable, the fragment is shown with isFromStore false. An
            // availability error shows the error panel.
            it.checkAvailability(
                activity = this,
                callback = {
                    val intentData = intent.data
                    if (intentData != null && isGooglePlayBillingUri(intentData)) {
                        startPurchase(intentData)
                    }
                    showPaymentFragment(isFromStore = true)
                },
                error = {
                    appTracker.reportEvent("Payment", "store_error", null)
                    showError()
                },
                notAvailable = {
                    appTracker.reportEvent("Payment", "store_error", "not_available")
                    showPaymentFragment(isFromStore = false)
                }
            )
        }
    }

    private fun startPurchase(uri: Uri) {
        // Reads "products", falling back to "sku", and splits on LIST_SEPARATOR, e.g. "a,b"
        // becomes ["a", "b"].
        val products = (uri.getQueryParameter("products") ?: uri.getQueryParameter("sku"))?.split(LIST_SEPARATOR)
        val obfuscatedExternalAccountId = uri.getQueryParameter("obfuscatedExternalAccountId")
        // A missing offerIndex selects position 0.
        val offerIndex = uri.getQueryParameter("offerIndex")?.toInt() ?: 0
        // Stored before validation, so the callbacks see this list even if the purchase is
        // rejected below.
        productIds = products
        // The tracking label is the joined product list or, when there are no products, the
        // product type from the intent URI.
        appTracker.reportEvent("Payment", "store_start", products?.joinToString(LIST_SEPARATOR) ?: intent.data?.let { getProductType(it) })
        if (products.isNullOrEmpty()) {
            Logger.instance.tag("Payment").error("product is missing: $uri")
            return
        }
        // Only "subs" and "inapp" are accepted; any other value, or a missing one, stops the
        // purchase after logging.
        val type = when (uri.getQueryParameter("type")) {
            "subs" -> BillingFlow.ProductType.SUBS
            "inapp" -> BillingFlow.ProductType.INAPP
            else -> null // No default value.
        }
        if (type == null) {
            Logger.instance.tag("Payment").error("type is missing or not recognized: $uri")
            return
        }
        billingFlow?.startFlow(
            activity = this,
            productIds = products,
            type = type,
            offerToken = obfuscatedExternalAccountId,
            productPosition = offerIndex
        )
    }

    // Success, cancel

    private fun handleCancel() {
        // productType is null only when the intent has no URI; listOfNotNull then publishes an
        // empty list.
        val productType = intent.data?.let { getProductType(it) }
        appTracker.reportEvent("Payment", "cancel", productType)
        notifier.publish(
            PaymentData(listOfNotNull(productType), PaymentResult.CANCELED)
        )
        sideEffect()
        setResult(Activity.RESULT_CANCELED)
        finish()
    }


    /**
     * Order of steps: track completion, publish OK, push the Facebook purchase event, run the
     * caller's extra tracking, track the product type as a screen, run sideEffect, then set
     * RESULT_OK and finish.
     */
    private fun finishWithSuccess(onComplete: () -> Unit) {
        val productType = intent.data?.let { getProductType(it) }
        appTracker.reportEvent("Payment", "complete", productType)
        notifier.publish(PaymentData(listOfNotNull(productType), PaymentResult.OK))

        facebookTracker.pushEventPurchase()

        onComplete()

        val target = intent.data?.let { getProductType(it) }
        target?.let { purchasedProductCampaignTracker.trackScreen(it) }
        sideEffect()

        setResult(Activity.RESULT_OK)
        finish()
    }


    // LOADER

    private fun showLoading() {
        // The subhead is a flipper whose children are selected by the index constants in the
        // companion object.
        binding.subhead.displayedChild = LOADING_INDEX
    }

    private fun showError() {
        binding.subhead.displayedChild = ERROR_INDEX
    }

    private fun showCompleted() {
        binding.subhead.displayedChild = COMPLETED_INDEX
    }

    // DESTROY
    override fun onDestroy() {
        // Releases the Play billing flow, if one was created, before the activity is torn down.
        billingFlow?.onDestroy()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The result is set before super, whose default handling finishes the activity, so a back
        // press reports RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    // FRAGMENTS

    private fun createPaymentFragment(intentData: Uri, isFromStore: Boolean): Fragment {
        // Created through the activity's fragment factory so the fragment receives the
        // dependencies of PaymentFragmentFactory.
        val paymentFragment = supportFragmentManager.fragmentFactory.instantiate(
            classLoader,
            PaymentFragment::class.java.name
        )
        paymentFragment.arguments = PaymentFragment.createArguments(
            purchaseType = getProductType(intentData),
            codeAction = getCodeAction(intentData),
            isFromStore = isFromStore
        )
        return paymentFragment
    }

    private fun createSpecialOffersFragment(intentData: Uri, isFromStore: Boolean): Fragment {
        val paymentFragment = supportFragmentManager.fragmentFactory.instantiate(
            classLoader,
            PaymentFragment::class.java.name
        )
        // requireNotNull throws IllegalArgumentException with this message when the query
        // parameter is absent, so a special-offers link without code or expirationDate fails here.
        val strategyCode = requireNotNull(intentData.getQueryParameter("code")) {
            "code query parameter is required"
        }
        val expirationDate = requireNotNull(intentData.getQueryParameter("expirationDate")) {
            "expirationDate query parameter is required"
        }

        paymentFragment.arguments = PaymentFragment.createSpecialOffersArguments(
            strategyCode = strategyCode,
            expirationDate = expirationDate,
            codeAction = getCodeAction(intentData),
            isFromStore = isFromStore
        )
        return paymentFragment
    }

    /**
     * Falls back to "999" when the URI has no codeAction.
     */
    private fun getCodeAction(uri: Uri): String {
        return uri.getQueryParameter("codeAction") ?: "999"
    }

    // "productType" takes precedence over "purchaseType"
    private fun getProductType(uri: Uri): String {
        // Resolution order is productType, then purchaseType, then "PASS". Example: only
        // purchaseType=BOOST gives "NRC_BOOST"; no parameter at all gives "PASS".
        val purchaseType = uri.getQueryParameter("purchaseType")
        return when (val type = uri.getQueryParameter("productType") ?: purchaseType ?: "PASS") {
            "INCOGNITO" -> "NRC_INCOGNITO"
            "BOOST" -> "NRC_BOOST"
            else -> type
        }
    }

    /**
     * Uses the raw productType query value, not the mapped one from getProductType. Any
     * productType present wins over the path, and unknown values fall back to the pass icon.
     * Without productType, the payment-special-offers path gets its own icon. Resource 0 leaves
     * the icon with no image.
     */
    private fun updateHeaderIcon(uri: Uri?) {
        val productType = uri?.getQueryParameter("productType")
        val icon = binding.subheadStrong.headline
        val iconRes = when {
            productType != null -> {
                when (productType) {
                    "OPT_NEWDEALB" -> R.drawable.defi
                    "OPT_PREMIUM" -> R.drawable.premium
                    "OPT_ZEN" -> R.drawable.zen
                    "NRC_BOOST" -> R.drawable.boost
                    "NRC_INCOGNITO" -> R.drawable.incognito
                    "PASS" -> R.drawable.pass
                    else -> R.drawable.pass
                }
            }

            uri != null -> {
                val lastPath = uri.pathSegments?.last()
                when (lastPath) {
                    "payment" -> 0
                    "payment-special-offers" -> R.drawable.special_offers
                    else -> 0
                }
            }

            else -> 0
        }
        icon.setImageResource(iconRes)
    }

    /**
     * The indices are child positions in the subhead flipper. LIST_SEPARATOR is used both to split
     * product lists from URIs and to join them for tracking labels.
     */
    companion object {
        const val CONTENT_INDEX = 0
        const val LOADING_INDEX = 1
        const val ERROR_INDEX = 2
        const val COMPLETED_INDEX = 3
        const val LIST_SEPARATOR = ","
    }
}
