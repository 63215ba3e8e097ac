/*
 * Carries one payment's products and its outcome to a PaymentListener.
 */
package payment

data class PaymentData(
    val products: List<String>,
    val result: PaymentResult
)
