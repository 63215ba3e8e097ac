/*
 * Payment action that carries a premium promotion's name for Regular items.
 */
package app.payment

data class PremiumPayment(val name: String) : PromoPayment()
