/*
 * Promotion variant holding a code and its PromotionType, with no name.
 */
package garletia

data class PassPromotion(
    val code: String,
    val type: PromotionType
) : Promotion()
