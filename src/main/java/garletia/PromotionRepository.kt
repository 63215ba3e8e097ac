package garletia

import net.jalvivia.android.common.user.add.on.auto.promo.core.GarleTiaException

/**
 * Source of the candidate promotions; failures come as GarleTiaException.
 */
interface PromotionRepository {
    @Throws(GarleTiaException::class)
    fun getPromotions(): List<Promotion>
}
