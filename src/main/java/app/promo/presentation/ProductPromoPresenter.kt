/*
 * Builds promo cards for the PromoPresenter contract and pushes each one as a PromoState to the
 * view callback given at construction. Each show method reads its texts from Android resources and
 * pairs them with a fixed icon, product type, set of tracking tags and action code. Two of them
 * choose the description at call time, one from the account's gender and one from a remote-config
 * flag. The class keeps no state of its own, so the methods can be called in any order and each
 * call replaces what the view shows.
 */
package app.promo.presentation

import account.AccountGateway
import android.content.res.Resources
import promo.PromoPresenter
import gender.Gender
import logging.Logger
import product.R
import remoteconfig.RemoteConfigProvider

public class ProductPromoPresenter(
    private val view: (PromoState) -> Unit,
    private val resources: Resources,
    private val accountGateway: AccountGateway,
    private val remoteConfig: RemoteConfigProvider
) : PromoPresenter {

    /**
     * Errors are only logged; the view receives no state, so whatever it showed last stays on
     * screen.
     */
    override fun onError(cause: Throwable) {
        Logger.e(cause)
    }

    override fun showHidden() {
        view.invoke(PromoState.Hidden)
    }

    override fun showBreaker() =
        view.invoke(
            PromoState.Success(
                title = resources.getString(R.string.pass_b_contextualized_title),
                desc = getBreakerDescription(),
                cta = resources.getString(R.string.pass_b_contextualized_cta),
                iconResId = R.drawable.breaker_icon,
                productTypeName = "OPT_NEWDEALB",
                categoryTag = "Promo",
                actionClickTag = "Click_Breaker_Me",
                actionDisplayTag = "Display_Breaker_Me",
                labelTag = "Promo_pass_B_contextualized",
                actionCode = "1091"
            )
        )

    override fun showZen() =
        view.invoke(
            PromoState.Success(
                title = resources.getString(R.string.zen_title),
                desc = if (accountGateway.account?.gender == Gender.FEMALE) {
                    resources.getString(R.string.zen_desc_female)
                } else {
                    resources.getString(R.string.zen_desc_male)
                },
                cta = resources.getString(R.string.zen_cta),
                iconResId = R.drawable.zen_icon,
                productTypeName = "OPT_ZEN",
                categoryTag = "ME",
                actionClickTag = "Promo Zen Click",
                actionDisplayTag = "Promo Zen Display",
                labelTag = "SUB",
                actionCode = "1164"
            )
        )

    override fun showPremium() =
        view.invoke(
            PromoState.Success(
                title = resources.getString(R.string.premium_title),
                desc = resources.getString(R.string.premium_desc),
                cta = resources.getString(R.string.premium_cta),
                iconResId = R.drawable.premium_icon,
                productTypeName = "OPT_PREMIUM",
                categoryTag = "ME",
                actionClickTag = "Promo Premium Click",
                actionDisplayTag = "Promo Premium Display",
                labelTag = "SUB",
                actionCode = "1165"
            )
        )

    override fun showPass(hasBundle: Boolean) =
        view.invoke(
            PromoState.Success(
                title = resources.getString(R.string.pass_title),
                desc = resources.getString(R.string.pass_desc),
                cta = resources.getString(R.string.pass_cta),
                iconResId = R.drawable.pass_icon,
                productTypeName = "PASS",
                categoryTag = "ME",
                actionClickTag = "Promo Pass Click",
                actionDisplayTag = "Promo Pass Display",
                labelTag = "REG",
                actionCode = "1144"
            )
        )

    /**
     * Reads the mnm_polaris flag from the feature-flip namespace on every call, so a changed
     * remote value shows up on the next showBreaker.
     */
    private fun getBreakerDescription(): String =
        if (remoteConfig.getNamespace("feature-flip").getBoolean("mnm_polaris") == true) {
            resources.getString(R.string.mnm_polaris_contextualized_desc)
        } else {
            resources.getString(R.string.pass_b_contextualized_desc)
        }
}
