/*
 * Drives the purchase path on top of a BaseBillingManager, which it hands the BillingFlow
 * interface to by delegation. startFlow makes sure the client is ready, going through
 * checkAvailability when it is not. launchFlow then queries product details and opens the billing
 * screen with them. The launch response code is mapped to onError or onCancel straight away.
 * Purchases arrive later through the listener installed in init, which maps the update code to
 * onPurchase, onCancel or onError. A missing client becomes an error report for the requested
 * product ids.
 */
package billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import timber.log.Timber

class BillingFlowManager(
    private val onPurchase: (PurchaseResult) -> Unit,
    private val onCancel: (List<String>?) -> Unit,
    private val onError: (List<String>?) -> Unit,
    private val base: BaseBillingManager = BaseBillingManager(),
) : BillingFlow by base {

    private var productType: BillingFlow.ProductType? = null

    /**
     * Callback managing purchase validation
     */
    private val purchasesListener = PurchasesUpdatedListener { billingResult, purchases ->
        onPurchasesUpdated(billingResult, purchases)
    }

    init {
        // Assigned during construction so purchase updates from the base reach onPurchasesUpdated.
        base.purchasesUpdatedListener = purchasesListener
    }

    // region Error reporting
    fun reportProductIdsNotFound(productIdsNotFound: List<String>) {
        Timber.tag("Payment").e("ProductIds not found: ${productIdsNotFound.joinToString()}")
        onError(productIdsNotFound)
    }
    // endRegion

    // region Purchase validation
    private fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Timber.tag("Payment").i("purchasesUpdatedListener:${billingResult.responseCode}: ${billingResult.debugMessage}")
        Timber.tag("Payment").i(purchases.toString())

        // Codes follow BillingResponseCode: 0 is OK and 1 is USER_CANCELED, and any other code
        // counts as an error.
        when (billingResult.responseCode) {
            0 -> {
                // A null list on success is treated as empty, so onPurchase is not called at all.
                // Otherwise each purchase gets its own call carrying all its product ids and its
                // token.
                val purchaseList = purchases.orEmpty()
                purchaseList.forEach { purchase ->
                    onPurchase(PurchaseResult(productsId = purchase.products, token = purchase.purchaseToken))
                }
            }

            1 -> {
                Timber.tag("Payment").e("${billingResult.responseCode}: user canceled")
                // Only the first purchase's products are reported, and null is passed when the
                // list is null or empty.
                onCancel(
                    purchases?.firstOrNull()?.products
                )
            }

            else -> {
                Timber.tag("Payment").e("${billingResult.responseCode}: error")
                onError(
                    purchases?.firstOrNull()?.products
                )
            }
        }
    }
    // endRegion

    // region Billing

    override var billingClient: BillingClient?
        get() = base.billingClient
        set(value) { base.billingClient = value }

    private fun onProductDetailsResponse(
        onProductDetails: (List<ProductDetails>) -> Unit,
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>
    ) {
        // The response code is only logged, and whatever list came back is forwarded even when the
        // query failed.
        Timber.tag("Payment").i("querySkuDetails:${billingResult.responseCode}: ${billingResult.debugMessage}")
        Timber.tag("Payment").i("$productDetailsList")
        onProductDetails(productDetailsList)

    }

    /**
     *  Retrieves products details from billing client.
     */
    fun querySkuDetails(
        type: BillingFlow.ProductType,
        productIDs: List<String>,
        onProductDetails: (List<ProductDetails>) -> Unit
    ) {
        // Without a client no query is made: every requested id goes to onError and
        // onProductDetails is never called.
        val billingClient = base.billingClient ?: run {
            reportProductIdsNotFound(productIDs)
            return
        }

        // Maps the app's enum onto the library's product-type constants.
        val productType = when (type) {
            BillingFlow.ProductType.SUBS -> BillingClient.ProductType.SUBS
            BillingFlow.ProductType.INAPP -> BillingClient.ProductType.INAPP
        }
        // Every id gets the same product type; for example, ids a and b with SUBS give two SUBS
        // entries in one query.
        val products = productIDs.map { id ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(id)
                .setProductType(productType)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(products)
            .build()
        // The answer arrives on the client's callback, not before this method returns.
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            onProductDetailsResponse(onProductDetails, billingResult, productDetailsList)
        }
    }

    /**
     * Teardown is left entirely to the base.
     */
    override fun onDestroy() {
        base.onDestroy()
    }

    /**
     * Launches the purchase flow.
     */
    fun startFlow(activity: Activity, productIds: List<String>, type: BillingFlow.ProductType, offerToken: String?, productPosition: Int) {
        // Stored before the client check, so it is set even when the launch is deferred.
        this.productType = type

        // A ready client launches at once. Otherwise checkAvailability runs with a success
        // callback that uses the client value read here, before the check.
        billingClient.let { client ->
            if (client != null && client.isReady) {
                launchFlow(client, activity, productIds, type, offerToken, productPosition)
            } else {
                // The error and not-available callbacks keep their empty defaults, so neither case
                // reaches onError or onCancel.
                checkAvailability(activity, {
                    if (client != null) {
                        launchFlow(
                            client,
                            activity,
                            productIds,
                            type,
                            offerToken,
                            productPosition
                        )
                    }
                })
            }
        }
    }

    /**
     * Method launching the billing flow.
     */
    fun launchFlow(
        client: BillingClient,
        activity: Activity,
        productIds: List<String>,
        productType: BillingFlow.ProductType,
        offerToken: String?,
        productPosition: Int
    ) {
        // Each returned ProductDetails becomes one ProductDetailsParams entry in the launch
        // request.
        querySkuDetails(productType, productIds) { skuDetailsList ->
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                    skuDetailsList.map { productDetails ->
                        val token = productDetails.subscriptionOfferDetails?.get(productPosition)?.offerToken
                        // For subscriptions, the offer at productPosition supplies the offer
                        // token, so productPosition must index into that offer list. INAPP details
                        // carry no subscription offers, so no token is set for them.
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .apply {
                                token?.let { setOfferToken(it) }
                            }
                            .build()
                    }
                )
                .apply {
                    offerToken?.let { setObfuscatedAccountId(it) }
                }
                .build()

            // The result only says whether the billing screen could start; the purchase outcome
            // comes later through purchasesListener.
            val result = client.launchBillingFlow(activity, billingFlowParams)
            Timber.tag("Payment").i("startFlow:${result.responseCode}: ${result.debugMessage}")

            when (result.responseCode) {
                // 4 is ITEM_UNAVAILABLE and goes to onError. 7, ITEM_ALREADY_OWNED, is treated
                // like a user cancel.
                4 -> {
                    Timber.tag("Payment").w("${result.responseCode}: Item unavailable")
                    onError(productIds)
                }
                7 -> {
                    Timber.tag("Payment").w("${result.responseCode}: Item already owned")
                    onCancel(productIds)
                }
                1 -> {
                    Timber.tag("Payment").e("${result.responseCode}: User canceled")
                    onCancel(productIds)
                }
                0 -> {
                    // Do nothing. The Purchase callback will be called next.
                }
                else -> {
                    // Any code not listed above, such as service or network failures, is reported
                    // as an error for all requested ids.
                    Timber.tag("Payment").e("${result.responseCode}: another error")
                    onError(productIds)
                }
            }
        }
    }
    // endRegion
}
