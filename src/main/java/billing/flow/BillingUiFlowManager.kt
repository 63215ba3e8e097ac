/*
 * Wraps a Play Billing client so callers can connect, look up product prices, open the purchase
 * screen and receive outcomes through callbacks they supply. startConnection must run first. It
 * stores the result and price callbacks in fields and builds the client once, with purchase
 * updates routed to onPurchasesUpdated2. launchPurchase checks that the client exists and is
 * ready, checks feature support, queries product details asynchronously, reports one price record
 * per details entry and then opens the billing flow. Launch failures, missing details and final
 * purchase outcomes all reach the same result callback as PurchaseResult values, and disconnect
 * clears the client so startConnection is needed again.
 */
package billing.flow

import android.app.Activity
import android.content.Context
import app.billing.Product
import billing.BillingFlow.ProductType
import app.billing.PurchaseResult
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import events.EventProducer
import logging.Logger
import arrow.model.ArrowPurchaseInfo
import paywall.model.BillingStep
import androidx.annotation.MainThread

class BillingUiFlowManager(
    private val appContext: Context,
    private val eventProducer: EventProducer
) {
    /**
     * Null until startConnection builds it and again after disconnect; launchPurchase and
     * queryProductDetails stop early while it is null.
     */
    private var billingClient: BillingClient? = null
    /**
     * Set by startConnection; while it is null, the subscription price branch below is skipped and
     * only one-time prices are considered.
     */
    private var productListener: ((ArrowPurchaseInfo) -> Unit)? = null
    /**
     * Single sink for launch failures, missing product details and final purchase outcomes.
     */
    private var billingResultListener: ((PurchaseResult) -> Unit)? = null

    /**
     * Clearing the field makes the next startConnection build a fresh client with a fresh
     * purchases listener.
     */
    fun disconnect() {
        billingClient?.endConnection()
        billingClient = null
    }

    fun startConnection(
        onBillingResult: (PurchaseResult) -> Unit, onGetProduct: (ArrowPurchaseInfo) -> Unit,
        onConnectionSuccessful: () -> Unit = {},
        onConnectionError: () -> Unit = {},
        onServiceNotAvailable: () -> Unit = {}
    ) {
        // Each call replaces both callbacks, so only the most recent caller hears results and
        // prices.
        billingResultListener = onBillingResult

        // The client is built only when absent, so repeated calls reuse the existing client and
        // its listener.
        if (billingClient == null) {
            billingClient =
                BillingClient.newBuilder(appContext).setListener(::onPurchasesUpdated2)
                    .enablePendingPurchases()
                    .build()
        }

        productListener = onGetProduct

        // A connection attempt is made on every call, even when the client already existed; the
        // setup response code picks which callback runs.
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                when (billingResult.responseCode) {
                    // Both unavailable codes go to onServiceNotAvailable, and any other non-OK
                    // code goes to onConnectionError.
                    BillingResponseCode.BILLING_UNAVAILABLE -> onServiceNotAvailable()
                    BillingResponseCode.SERVICE_UNAVAILABLE -> onServiceNotAvailable()
                    BillingResponseCode.OK -> onConnectionSuccessful()
                    else -> onConnectionError()
                }
            }

            // Nothing reconnects here; the client stays set, so a later launchPurchase relies on
            // its isReady check to stop.
            override fun onBillingServiceDisconnected() {}
        })
    }

    @MainThread
    fun launchPurchase(
        activity: Activity, product: Product,
        productType: ProductType, paywallID: String?, offerIndex: Int
    ) {
        // Both early exits only log, and the result listener is not told.
        val client = billingClient ?: return Logger.instance.debug("Billing client is null")

        if (!client.isReady) {
            Logger.instance.debug("Billing client not ready")
            return
        }

        checkFeatureAndLaunch(client, activity, product, productType, paywallID, offerIndex)
    }

    private fun checkFeatureAndLaunch(
        client: BillingClient,
        activity: Activity,
        product: Product,
        productType: ProductType,
        paywallID: String?,
        offerIndex: Int
    ) {
        // A non-OK answer throws out of launchPurchase on the caller's thread instead of going
        // through the result listener.
        val result = client.isFeatureSupported("fff")

        if (result.responseCode == BillingResponseCode.OK) {
            launchProductDetails(productType, product, offerIndex, paywallID, client, activity)
        } else {
            Logger.instance.withTag("Billing").debug(result.responseCode.toString() + ": Feature unavailable")
            throw IllegalStateException("Feature unavailable. Check that user account has a means of payment")
        }
    }

    private fun launchProductDetails(
        productType: ProductType, product: Product, offerIndex: Int, purchasableID: String?,
        billingClient: BillingClient, activity: Activity
    ) {
        // Runs when details arrive; an empty list or a null client goes to notifyBillingFailure
        // instead and no flow opens.
        queryProductDetails(productType, product) { productDetailsList: List<ProductDetails> ->
            val productDetailsParams = ArrayList<BillingFlowParams.ProductDetailsParams>()

            productDetailsList.forEach { productDetails ->
                // With an offer code, only a matching offer is used; otherwise the offer at offerIndex
                val offerCode = product.offerCode
                // When no offer id matches, firstOrNull gives null and the entry is handled like a
                // product without a subscription offer.
                val offerDetail = if (offerCode != null) {
                    productDetails.subscriptionOfferDetails?.firstOrNull { it.offerId == offerCode }
                } else {
                    productDetails.subscriptionOfferDetails?.get(offerIndex)
                }

                val purchaseInfo = if (offerDetail != null) {
                    // The last phase is taken as the price, so a trial followed by a recurring
                    // phase reports the recurring price; for example 9990000 micros divided by 1E6
                    // gives 9.99.
                    val lastPricingPhase = offerDetail.pricingPhases?.pricingPhaseList?.lastOrNull()

                    // With no listener this falls through to the one-time details, which give a
                    // record only when that offer exists.
                    if (lastPricingPhase != null && productListener != null)
                        ArrowPurchaseInfo(
                            lastPricingPhase.priceAmountMicros / 1E6,
                            lastPricingPhase.priceCurrencyCode,
                            product.id,
                            purchasableID ?: ""
                        )
                    else
                        productDetails.oneTimePurchaseOfferDetails.let { oneTimePurchaseOfferDetails ->
                            if (oneTimePurchaseOfferDetails != null) {
                                ArrowPurchaseInfo(
                                    oneTimePurchaseOfferDetails.priceAmountMicros / 1E6,
                                    oneTimePurchaseOfferDetails.priceCurrencyCode,
                                    product.id,
                                    purchasableID ?: ""
                                )

                            } else null
                        }
                } else {
                    productDetails.oneTimePurchaseOfferDetails.let { oneTimePurchaseOfferDetails ->
                        if (oneTimePurchaseOfferDetails != null) {
                            ArrowPurchaseInfo(
                                oneTimePurchaseOfferDetails.priceAmountMicros / 1E6,
                                oneTimePurchaseOfferDetails.priceCurrencyCode,
                                product.id,
                                purchasableID ?: ""
                            )

                        } else null
                    }
                }
                // When neither source yields a price, no record is sent, but the entry is still
                // added to the flow below.
                purchaseInfo?.let { productListener?.invoke(it) }

                val productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)

                // An offer token is set only when an offer was chosen above, so an entry without a
                // chosen offer goes in with details alone.
                offerDetail?.offerToken?.let {
                    productDetailsParamsBuilder.setOfferToken(it)
                }
                // One params entry is added per details entry, so the list is as long as the list
                // returned by the query.
                productDetailsParams.add(productDetailsParamsBuilder.build())
            }

            if (productDetailsParams.isNotEmpty()) {
                val flowParamsBuilder = BillingFlowParams.newBuilder()
                flowParamsBuilder.setProductDetailsParamsList(productDetailsParams)
                // When purchasableID is null, setObfuscatedProfileId is never called on the builder.
                purchasableID?.let {
                    flowParamsBuilder.setObfuscatedProfileId(it)
                }


                val flowParams = flowParamsBuilder.build()
                val launchResult = billingClient.launchBillingFlow(activity, flowParams)
                // The launch result says only whether the screen opened; the purchase outcome
                // arrives later through onPurchasesUpdated2.
                handleFlowLaunchResult(launchResult, product)
            } else {
                notifyBillingFailure(product.toString())
            }
        }
    }

    /**
     * OK only emits an event, an already owned item is reported as Canceled, and item unavailable
     * or any other code becomes GeneralError, each carrying product.toString().
     */
    private fun handleFlowLaunchResult(result: BillingResult, product: Product) {
        when (result.responseCode) {
            BillingResponseCode.OK -> {
                eventProducer.produce(BillingStep.BILLING_LAUNCHED)
            }
            BillingResponseCode.USER_CANCELED -> {
                Logger.instance.withTag("Billing")
                    .error("handleFlowLaunchResult -" + result.responseCode + ": User canceled")
                billingResultListener?.invoke(PurchaseResult.Canceled(product.toString()))
            }

            BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Logger.instance.withTag("Billing")
                    .warn("handleFlowLaunchResult -" + result.responseCode + ": Item already owned")
                billingResultListener?.invoke(PurchaseResult.Canceled(product.toString()))
            }

            BillingResponseCode.ITEM_UNAVAILABLE -> {
                Logger.instance.withTag("Billing")
                    .warn("handleFlowLaunchResult -" + result.responseCode + ": Item unavailable")
                billingResultListener?.invoke(PurchaseResult.GeneralError(product.toString()))
            }

            else -> {
                Logger.instance.withTag("Billing")
                    .error("handleFlowLaunchResult -" + result.responseCode + ": another error")
                billingResultListener?.invoke(PurchaseResult.GeneralError(product.toString()))
            }
        }
    }

    /**
     * Returns a listener that forwards to the same handler the client was built with.
     */
    fun createPurchasesListener(): PurchasesUpdatedListener {
        return PurchasesUpdatedListener { billingResult: BillingResult, purchases: List<Purchase>? ->
            onPurchasesUpdated2(billingResult, purchases)
        }
    }

    fun onPurchasesUpdated2(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Emitted for every update, whatever the response code.
        eventProducer.produce(BillingStep.BILLING_FINISHED)
        Logger.instance.withTag("Billing")
            .info("onPurchasesUpdated() - billingResult = $billingResult, purchases = $purchases")

        // Only the first purchase and its first product id are looked at, so extra purchases in
        // one update are not reported.
        val purchase = purchases?.firstOrNull()
        val productId = purchase?.products?.firstOrNull()

        val resultStatus = when (billingResult.responseCode) {
            BillingResponseCode.OK -> {
                // An OK code without a purchase or product id becomes a GeneralError carrying no
                // id.
                if (purchases != null && purchase != null && productId != null) {
                    PurchaseResult.Success(productId, purchase.purchaseToken)
                } else {
                    PurchaseResult.GeneralError()
                }
            }

            // A cancel can carry a null id when the update has no purchases.
            BillingResponseCode.USER_CANCELED -> PurchaseResult.Canceled(productId)
            else -> PurchaseResult.GeneralError(productId)
        }

        billingResultListener?.invoke(resultStatus)
    }

    private fun queryProductDetails(
        productType: ProductType,
        product: Product,
        onProductDetails: (List<ProductDetails>) -> Unit
    ) {
        // The null check comes before building any params, so no query is made without a client.
        if (billingClient == null) {
            notifyBillingFailure(product.toString())
            return
        }

        val products = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(product.id)
                .setProductType(getProductType(productType))
                .build()
        )
        val productDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(products)
            .build()

        // The billing result is forwarded, but the handler decides only by whether the list is
        // empty.
        billingClient?.queryProductDetailsAsync(productDetailsParams) { billingResult, productDetailsList ->
            onProductDetailsResponse(product, onProductDetails, billingResult, productDetailsList)
        }
    }

    private fun onProductDetailsResponse(
        product: Product,
        onProductDetails: (List<ProductDetails>) -> Unit,
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>
    ) {
        // An empty list is reported as product not found regardless of the response code.
        if (productDetailsList.isEmpty()) {
            notifyBillingFailure(product.toString())
        } else {
            onProductDetails(productDetailsList)
        }
    }

    /**
     * Returns null when no result listener is set; the id passed in is product.toString(), not
     * product.id.
     */
    private fun notifyBillingFailure(productId: String): Unit? =
        billingResultListener?.invoke(PurchaseResult.ProductNotFoundError(productId))

    /**
     * Maps each ProductType to the Play Billing product type string, and the when covers both enum
     * values.
     */
    private fun getProductType(productType: ProductType) = when (productType) {
        ProductType.SUBS -> "subs"
        ProductType.INAPP -> "inapp"
    }
}
