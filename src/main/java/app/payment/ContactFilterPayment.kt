/*
 * Payment action that carries the name of a contact filter promotion.
 */
package app.payment

data class ContactFilterPayment(val name: String) : PromoPayment()
