/*
 * Turns the eligibility catalog into the list of promotions on offer. getPromotions fetches the
 * catalog and hands it to buildPromos. buildPromos maps each product that is present to its
 * promotion. It adds two more promotions built from the pass product only when remote config
 * switches them on, so those flags are read again on every build.
 */
package app.garletia.repository

import app.products.FiftySpecialOffer
import app.products.FirstMonthSpecialOffer
import app.products.Products
import app.products.SpecialOffer2
import app.products.ThirtySpecialOffer
import garletia.ContactFilterPromotion
import garletia.PassBPromotion
import garletia.PassPromotion
import garletia.PolarisPassBPromotion
import garletia.PremiumPromotion
import garletia.Promotion
import garletia.PromotionRepository
import garletia.PromotionType
import garletia.ZenPromotion
import eligibility.EligibilityChecker
import net.jalvivia.android.common.eligibility.EligibilityException
import net.jalvivia.android.common.user.add.on.auto.promo.core.GarleTiaException
import remoteconfig.RemoteConfigProvider

class ServiceGarleTiaRepository(
    private val eligibilityChecker: EligibilityChecker,
    private val remoteConfig: RemoteConfigProvider
) : PromotionRepository {

    /**
     * Recomputed on every read, so each access queries the catalog and remote config again;
     * eligibility failures surface as GarleTiaException with the original as cause.
     */
    override fun getPromotions(): List<Promotion> = try {
            buildPromos(eligibilityChecker.getCatalog())
        } catch (exc: EligibilityException) {
            throw GarleTiaException(cause = exc)
        }

    /**
     * The when has no else branch, so the compiler requires it to cover every SpecialOffer2
     * subtype; adding a subtype means adding a PromotionType mapping here.
     */
    private fun SpecialOffer2.toPromoType() = when (this) {
        is ThirtySpecialOffer -> PromotionType.PROMO_30_OFF
        is FiftySpecialOffer -> PromotionType.PROMO_50_OFF
        is FirstMonthSpecialOffer -> PromotionType.FIRST_MONTH_CHEAP
    }

    private fun buildPromos(products: Products): List<Promotion> {
        // This promotion is built only when the pass product exists and the
        // "contact_filter_eligibility_mode" string exactly equals "PASS". Any other value, in any
        // other case, yields null.
        val contactFilterPromotion = products.pass
            ?.takeIf {
                remoteConfig.getNamespace("new_deal")
                    .getString("contact_filter_eligibility_mode") == CONTACT_FILTER_PASS
            }?.let { ContactFilterPromotion(name = it.name) }

        // This reuses the same pass product but is gated by a separate flag; only a value that
        // reads true adds it.
        val polarisPassPromo =
            products.pass?.takeIf { remoteConfig.getNamespace("feature-flip").getBoolean("mnm_polaris") == true }?.let { PolarisPassBPromotion(name = it.name) }

        // listOfNotNull drops every missing product, so an empty catalog gives an empty list. Take
        // a catalog holding only premium and pass, with the mode set to "PASS" and the flag false:
        // the result is [PremiumPromotion, ContactFilterPromotion], in this fixed order.
        return listOfNotNull(
            products.zen?.let { ZenPromotion(name = it.name) },
            products.premium?.let { PremiumPromotion(name = it.name) },
            products.specialOffer?.let { PassPromotion(code = it.code, type = it.toPromoType()) },
            products.passB?.let { PassBPromotion(name = it.name) },
            contactFilterPromotion,
            polarisPassPromo
        )
    }

    private companion object {
        const val CONTACT_FILTER_PASS = "PASS"
    }
}
