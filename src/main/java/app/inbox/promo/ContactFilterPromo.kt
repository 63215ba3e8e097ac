/*
 * Holds a found promo: its PromoType, the isMale flag and an optional avatar URL.
 */
package app.inbox.promo

data class ContactFilterPromo(
    val promoType: PromoType,
    val isMale: Boolean = false,
    val avatarUrl: String? = null,
)
