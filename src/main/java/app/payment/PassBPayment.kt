/*
 * Payment action that carries a PassB promotion's name for Cta items.
 */
package app.payment

data class PassBPayment(val name: String) : PromoPayment()
