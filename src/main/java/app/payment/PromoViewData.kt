/*
 * Both shapes share an icon resource id, a description and the payment action to run; Regular adds
 * a heading title, while Cta adds call-to-action text instead.
 */
package app.payment

/**
 * Value type representing the display data of an auto promo.
 */
sealed class PromoViewData {
    abstract val icon: Int
    abstract val description: String
    abstract val action: PromoPayment

    data class Regular(
        override val icon: Int,
        override val description: String,
        override val action: PromoPayment,
        val title: String
    ) : PromoViewData()

    data class Cta(
        override val icon: Int,
        override val description: String,
        override val action: PromoPayment,
        val cta: String
    ) : PromoViewData()
}
