/*
 * Constant strings for store tracking events, grouped into event names, a payment label and an
 * availability label.
 */
package payment.webview

object StoreEvents {
    /**
     * Store Event names
     */
    object StoreEventNames {
        const val storeStart = "store_start"
        const val storePurchase = "store_purchase"
        const val storeCancel = "store_cancel"
        const val storeError = "store_error"
        const val storeComplete = "store_complete"

        const val payWithBankApp = "pay_with_bank_app"

        /**
         * These two names have no store_ prefix, unlike the store event names above.
         */
        const val complete = "complete"
        const val cancel = "cancel"
    }

    /**
     * Store Payment Labels
     */
    object PaymentLabels {
        const val paymentLabel = "Payment"
    }

    object AvailabilityLabels {
        const val notAvailableLabel = "not_available"
    }
}
