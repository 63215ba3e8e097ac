/*
 * Turns promotion results into display events for an inbox promo view: onPromotion maps each
 * Promotion subtype to a PromoViewData carrying an icon resource, localized texts and the
 * PromoPayment action to run, then sends it wrapped in Display, while onError sends DismissEvent.
 * Texts come from Android resources, with remote config supplying the first-month price and the
 * mnm_polaris flag choosing between premium and Polaris wording.
 */
package app.payment

import android.content.res.Resources
import app.async.R
import garletia.ContactFilterPromotion
import garletia.PassBPromotion
import garletia.PassPromotion
import garletia.PolarisPassBPromotion
import garletia.PremiumPromotion
import garletia.Promotion
import garletia.PromotionPresenter
import garletia.PromotionType
import garletia.ZenPromotion
import logging.Logger
import remoteconfig.RemoteConfigProvider

class InboxGarleTiaPresenter(
    private val view: (PresenterEvent) -> Unit,
    private val resources: Resources,
    private val remoteConfig: RemoteConfigProvider
) : PromotionPresenter {

    /**
     * A null error is logged at debug level and a real one at error level with the throwable; in
     * both cases the view is then told to dismiss.
     */
    override fun onError(error: Throwable?) {
        if (error != null) {
            Logger.error(error, "No auto promo to display")
        } else Logger.debug("No auto promo to display")
        view(PresenterEvent.DismissEvent)
    }

    override fun onPromotion(promotion: Promotion) {
        val viewData = mapToViewData(promotion)
        view(PresenterEvent.Display(viewData))
    }

    /**
     * PassB and PolarisPassB become Cta items with call-to-action text, and every other subtype
     * becomes a Regular item with a title. Because this when is an expression it must cover every
     * Promotion subtype, so a new subtype needs its own branch here.
     */
    private fun mapToViewData(promotion: Promotion) = when (promotion) {
        is PassPromotion -> PromoViewData.Regular(
            R.integer.ic_special_offer,
            getPromoTitle(promotion.type),
            SpecialOfferPayment(promotion.code),
            resources.getString(R.string.inbox_auto_promo_special_offer_pass_title)
        )
        is ZenPromotion -> PromoViewData.Regular(
            R.integer.ic_zen,
            getZenDescription(promotion),
            ZenPayment(promotion.name),
            resources.getString(R.string.inbox_auto_promo_zen_title)
        )
        is PremiumPromotion -> PromoViewData.Regular(
            R.integer.ic_premium,
            resources.getString(R.string.inbox_auto_promo_premium_desc),
            PremiumPayment(promotion.name),
            resources.getString(R.string.inbox_auto_promo_premium_title)
        )
        is PassBPromotion -> PromoViewData.Cta(
            R.integer.ic_premium,
            getPolarisDescription(),
            PassBPayment(promotion.name),
            getPremiumCta()
        )
        is ContactFilterPromotion -> PromoViewData.Regular(
            R.integer.ic_contact_filter,
            resources.getString(R.string.inbox_auto_promo_contact_filter_desc),
            ContactFilterPayment(promotion.name),
            resources.getString(R.string.inbox_auto_promo_contact_filter_title)
        )
        is PolarisPassBPromotion -> PromoViewData.Cta(
            R.integer.ic_premium,
            resources.getString(R.string.polaris_inbox_premium_title),
            PolarisPassBPayment(promotion.name),
            resources.getString(R.string.polaris_inbox_premium_subtitle)
        )
    }

    /**
     * Both percentage offers insert the pass name into their string; the first-month offer inserts
     * the special_offer_on_site_price value from the defaults namespace, or the literal ??? when
     * that key yields null.
     */
    private fun getPromoTitle(type: PromotionType): String {
        return when (type) {
            PromotionType.PROMO_30_OFF -> resources.getString(
                R.string.inbox_auto_promo_special_offer_pass_30
            ).format(resources.getString(R.string.pass_name))
            PromotionType.PROMO_50_OFF -> resources.getString(
                R.string.inbox_auto_promo_special_offer_pass_50
            ).format(resources.getString(R.string.pass_name))
            PromotionType.FIRST_MONTH_CHEAP -> resources.getString(
                R.string.inbox_auto_promo_special_offer_pass_first_month_cheap
            ).format(
                remoteConfig.getNamespace("defaults")
                    .getString("special_offer_on_site_price") ?: "???"
            )
        }
    }

    private fun getZenDescription(zen: ZenPromotion) =
        if (zen.male) resources.getString(R.string.inbox_auto_promo_zen_desc_man)
        else resources.getString(R.string.inbox_auto_promo_zen_desc_woman)

    /**
     * Only an explicit true for mnm_polaris selects the Polaris text, so a false or a null result
     * both fall back to the premium strings. With the flag on, a PassB item shows the same texts
     * as a PolarisPassB item.
     */
    private fun getPremiumCta() =
        if (remoteConfig.getNamespace("feature-flip").getBoolean("mnm_polaris") != true)
            resources.getString(R.string.premium_promotion_cta)
        else resources.getString(R.string.polaris_inbox_premium_subtitle)

    private fun getPolarisDescription() =
        if (remoteConfig.getNamespace("feature-flip").getBoolean("mnm_polaris") != true)
            resources.getString(R.string.premium_promotion_description)
        else resources.getString(R.string.polaris_inbox_premium_title)
}
