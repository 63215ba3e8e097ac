/*
 * Chooses one promotion: any pass promotion wins, otherwise the current account's gender decides
 * between premium and zen, and a zen pick is returned as a copy carrying that gender flag.
 */
package garletia.rules

import garletia.PassPromotion
import garletia.PremiumPromotion
import garletia.Promotion
import garletia.PromotionSelector
import garletia.ZenPromotion
import account.AccountGateway
import gender.Gender

class LatinNordicGarleTiaRule(
    private val accountGateway: AccountGateway
) : PromotionSelector {
    /**
     * The first PassPromotion in list order wins, so [Zen, Pass, Premium] yields Pass for any
     * gender.
     */
    override fun select(addOns: List<Promotion>): Promotion? {
        val passPromotion = addOns.firstOrNull { it is PassPromotion }

        if (passPromotion != null) {
            return passPromotion
        }

        return selectForGender(addOns)
    }

    fun selectForGender(selectablePromotions: List<Promotion>): Promotion? {
        val account = accountGateway.account
        // A missing account or a null gender counts as not male, so that case takes the zen-first
        // path.
        val isMale = account?.gender == Gender.MALE
        var selected: Promotion?
        // Male accounts prefer the premium promotion, all others the zen one.
        if (isMale) {
            selected = selectablePromotions.firstOrNull { it is PremiumPromotion }
            if (selected == null) {
                selected = selectablePromotions.firstOrNull { it is ZenPromotion }
            }
        } else {
            selected = selectablePromotions.firstOrNull { it is ZenPromotion }
            if (selected == null) {
                selected = selectablePromotions.firstOrNull { it is PremiumPromotion }
            }
        }

        // Premium results and null are returned unchanged.
        if (selected is ZenPromotion) {
            return selected.copy(male = isMale)
        }

        return selected
    }
}
