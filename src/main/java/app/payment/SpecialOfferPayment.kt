/*
 * Payment action that carries a pass promotion's code rather than its name.
 */
package app.payment

data class SpecialOfferPayment(val code: String) : PromoPayment()
