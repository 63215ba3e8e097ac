/*
 * Enumerates the three kinds a PassPromotion may carry.
 */
package garletia

enum class PromotionType {
    PROMO_30_OFF,
    PROMO_50_OFF,
    FIRST_MONTH_CHEAP
}
