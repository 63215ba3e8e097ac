/*
 * Picks one promotion from the repository's list and reports the outcome to the presenter. Flags
 * in the remote feature-flip namespace decide which selection rule runs. The chosen promotion or
 * the failure then goes to the presenter.
 */
package garletia

import garletia.rules.LatinNordicGarleTiaRule
import garletia.rules.NewDealGarleTiaRule
import garletia.rules.PolarisGarleTiaRule
import net.jalvivia.android.common.user.add.on.auto.promo.core.GarleTiaException
import remoteconfig.RemoteConfigProvider

class GarleTiaInteractorImpl(
    private val polarisRule: PolarisGarleTiaRule,
    private val newDealRule: NewDealGarleTiaRule,
    private val latinNordicRule: LatinNordicGarleTiaRule,
    private val repository: PromotionRepository,
    private val presenter: PromotionPresenter,
    private val remoteConfig: RemoteConfigProvider
) : GarleTiaInteractor {

    override fun execute() {
        try {
            val selectedPromo = selectRule()
            if (selectedPromo != null) {
                presenter.onPromotion(selectedPromo)
            } else {
                // A rule that finds nothing is reported as an error with no cause.
                presenter.onError()
            }
        } catch (exception: GarleTiaException) {
            // Only GarleTiaException is caught here; any other exception propagates to the caller.
            presenter.onError(exception)
        }
    }

    @Throws(GarleTiaException::class)
    private fun selectRule(): Promotion? {
        val promotionList = repository.getPromotions()

        val selectedPromo =
            when {
                // Polaris wins when both flags are true. A null flag counts as false, so with
                // neither flag set latinNordicRule runs.
                remoteConfig.getNamespace("feature-flip").getBoolean("mnm_polaris") == true ->
                    polarisRule.select(promotionList)

                remoteConfig.getNamespace("feature-flip").getBoolean("new_deal") == true -> newDealRule.select(promotionList)
                else -> latinNordicRule.select(promotionList)
            }
        return selectedPromo
    }
}
