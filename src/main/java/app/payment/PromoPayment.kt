package app.payment

/**
 * Value type representing a promo payment action item.
 */
sealed class PromoPayment
