package app.navigation

/**
 * Payment results intent actions.
 */
object PaymentResults {
    /**
     * These actions use the "net.melvono.jalvivia" prefix, not "net.jalvivia.android" as the other
     * actions do.
     */
    const val PAYMENT_OK_ACTION = "net.melvono.jalvivia.payment.OK"
    const val PAYMENT_CANCELED_ACTION = "net.melvono.jalvivia.payment.CANCELED"
}
