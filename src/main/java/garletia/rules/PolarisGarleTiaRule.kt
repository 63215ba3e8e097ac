/*
 * Returns the first pass promotion, falling back to the first Polaris pass B promotion, or null
 * when neither type is present.
 */
package garletia.rules

import garletia.PassPromotion
import garletia.PolarisPassBPromotion
import garletia.Promotion
import garletia.PromotionSelector

class PolarisGarleTiaRule : PromotionSelector {
    override fun select(eligiblePromotions: List<Promotion>): Promotion? {
        return eligiblePromotions.firstOrNull { it is PassPromotion }
            ?: eligiblePromotions.firstOrNull { it is PolarisPassBPromotion }
    }
}
