/*
 * Selects by fixed priority: the first pass promotion, else the first contact filter promotion,
 * else the first pass B promotion, else null.
 */
package garletia.rules

import garletia.ContactFilterPromotion
import garletia.PassBPromotion
import garletia.PassPromotion
import garletia.Promotion
import garletia.PromotionSelector

class NewDealGarleTiaRule : PromotionSelector {
    /**
     * List order only matters among promotions of the same type.
     */
    override fun select(eligiblePromotions: List<Promotion>): Promotion? {
        return eligiblePromotions.firstOrNull { it is PassPromotion }
            ?: eligiblePromotions.firstOrNull { it is ContactFilterPromotion }
            ?: eligiblePromotions.firstOrNull { it is PassBPromotion }
    }
}
