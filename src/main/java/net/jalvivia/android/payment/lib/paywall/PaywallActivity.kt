package net.jalvivia.android.payment.lib.paywall

import android.app.Activity
import android.os.Bundle

/**
 * The Arrow paywall screen that ArrowPay.createPaywallIntent opens. Its web paywall
 * (GeneratePaymentUrlViewModel + PaywallWebViewClient) is not in the build yet, so it closes at
 * once with RESULT_CANCELED: nothing is bought.
 */
class PaywallActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
