/*
 * Payment outcomes, each mapped to its own broadcast action by PaymentBroadcaster.
 */
package payment

enum class PaymentResult {
    OK, CANCELED
}
