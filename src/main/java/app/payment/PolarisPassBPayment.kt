/*
 * Payment action that carries a PolarisPassB promotion's name for Cta items.
 */
package app.payment

data class PolarisPassBPayment(val name: String) : PromoPayment()
