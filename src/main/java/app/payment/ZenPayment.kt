/*
 * Declares a PromoPayment kind that carries only a name.
 */
package app.payment

internal data class ZenPayment(
        val name: String
) : PromoPayment()
