package net.jalvivia.android.payment.lib.paywall

import android.app.Activity
import android.os.Bundle
import arrow.model.PurchaseActivityContract
import arrow.model.PurchaseState

/**
 * The Arrow paywall screen that ArrowPay.createPaywallIntent opens. Its web paywall
 * (GeneratePaymentUrlViewModel + PaywallWebViewClient) is the billing service's own page, which is
 * not rebuilt here, so it closes at once and answers the user cancelled: nothing is bought.
 * PurchaseActivityContract reads a missing result as a purchase, so the result is always set.
 */
class PaywallActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED, PurchaseActivityContract.createResultIntent(PurchaseState.UserCanceled, null))
        finish()
    }
}
