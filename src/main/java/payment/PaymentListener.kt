/*
 * Receives payment outcomes and names an extra key for product lists.
 */
package payment

interface PaymentListener {
    fun publish(data: PaymentData)

    companion object {
        const val EXTRA_PRODUCTS = "net.melvono.jalvivia.payment.EXTRA_PRODUCTS"
    }
}
