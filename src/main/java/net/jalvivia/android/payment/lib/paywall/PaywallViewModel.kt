/*
 * Combines several purchase-flow step outcomes into one published ArrowPurchaseState. Each tracked
 * field is a var whose setter stores the value and then calls updatePaywallResult, so every
 * assignment re-evaluates the whole combination. A load error, a cancellation or a consume error
 * overrides everything else. Otherwise the purchase, product and validation states are checked in
 * that nested order. A chain that has not finished leaves the last published value in place.
 */
package net.jalvivia.android.payment.lib.paywall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import arrow.model.ArrowError
import arrow.model.ArrowPurchaseInfo
import arrow.model.PurchaseState as ArrowPurchaseState
import logging.Logger

class PaywallViewModel : ViewModel() {

    /**
     * Starts as Failed with no error argument, so observers see a failure before any step has
     * reported.
     */
    private val mutableResult: MutableLiveData<ArrowPurchaseState> = MutableLiveData(ArrowPurchaseState.Failed())
    val result:LiveData<ArrowPurchaseState> = mutableResult

    /**
     * Not observed: it is read only when validationState is Success, so it must be assigned before
     * that; a null is passed straight into Purchased.
     */
    var selectedProduct: ArrowPurchaseInfo? = null
    var purchaseStatus: PurchaseStatus = PurchaseStatus.Ok
    set(value) {
        field = value
        updatePaywallResult()
    }
    var consumeResult: ConsumeResult = ConsumeResult.Ok
        set(value) {
            field = value
            updatePaywallResult()
        }
    var purchaseState: net.jalvivia.android.payment.lib.paywall.PurchaseState = net.jalvivia.android.payment.lib.paywall.PurchaseState.Initial
        set(value) {
            field = value
            updatePaywallResult()
        }
    var productState: ProductLoadState = ProductLoadState.Initial
        set(value) {
            field = value
            updatePaywallResult()
        }
    var validationState: ValidationState = ValidationState.Initial
        set(value) {
            field = value
            updatePaywallResult()
        }
    var loadStatus: LoadStatus = LoadStatus.Ok
        set(value) {
            field = value
            updatePaywallResult()
        }


    /**
     * Each assignment fires its own setter, so this publishes up to three times. purchaseStatus,
     * consumeResult and purchaseState are left as they were, so an earlier Cancelled or consume
     * error still decides the result afterwards.
     */
    fun reset() {
        loadStatus = LoadStatus.Ok
        productState = ProductLoadState.Initial
        validationState = ValidationState.Initial
    }
    /**
     * Example: purchaseState Success, productState Success("x") and validationState Initial give a
     * null paywallResult, so result keeps its old value. Setting validationState to Error then
     * publishes Failed(ProvisioningError).
     */
    fun updatePaywallResult() {

        Logger.tag("Result").d("updatePaywallResult : ($purchaseStatus, $consumeResult, $purchaseState, $productState, $validationState)")
        var paywallResult: ArrowPurchaseState? = null

        // Load, cancel and consume failures are published directly without logging
        if(loadStatus is LoadStatus.Error) {
            // Checked first, so a load error masks cancellation and consume errors.
            mutableResult.value = ArrowPurchaseState.Failed(ArrowError.UnknownError)
            return
        } else if(purchaseStatus is PurchaseStatus.Cancelled){
            mutableResult.value = ArrowPurchaseState.UserCanceled
            return
        } else if (consumeResult is ConsumeResult.Error) {
            mutableResult.value = ArrowPurchaseState.Failed(ArrowError.AuthenticationError)
            return
        } else {
            // Reached only with no load error, no cancellation and no consume error; a purchase
            // Error wins over any product or validation state.
            when (purchaseState) {
                is net.jalvivia.android.payment.lib.paywall.PurchaseState.Error -> {
                    paywallResult = ArrowPurchaseState.Failed(ArrowError.OfferError)
                }
                is net.jalvivia.android.payment.lib.paywall.PurchaseState.Success -> {
                    when (productState) {
                        is ProductLoadState.GeneralError -> {
                            paywallResult = ArrowPurchaseState.Failed(ArrowError.BillingError)
                        }
                        ProductLoadState.ProductNotFoundError -> {
                            paywallResult = ArrowPurchaseState.Failed(ArrowError.ProductNotFoundError)
                        }
                        is ProductLoadState.Success -> {
                            when (validationState) {
                                ValidationState.Success -> {
                                    paywallResult = ArrowPurchaseState.Purchased(selectedProduct)
                                }
                                is ValidationState.Error -> {
                                    paywallResult = ArrowPurchaseState.Failed(ArrowError.ProvisioningError)
                                }
                                // Validation is still pending, so nothing new is published.
                                ValidationState.Initial -> {
                                }
                            }
                        }
                        // The product is not loaded yet; the result stays unchanged.
                        ProductLoadState.Initial -> {
                        }
                    }
                }
                // No purchase outcome yet, so the product and validation states are ignored.
                net.jalvivia.android.payment.lib.paywall.PurchaseState.Initial -> {
                }
            }
        }
        // Only a non-null outcome replaces result; a null outcome just logs that nothing changed.
        paywallResult?.let {
            mutableResult.value = it
            Logger.d("paywallResult = $it")
        } ?: run {
            Logger.d("paywallResult unchanged ")
        }

    }

}
