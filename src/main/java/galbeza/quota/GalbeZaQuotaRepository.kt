package galbeza.quota

import android.content.res.Resources
import api.endpoints.GalbeZaQuotaApi
import app.R
import eligibility.EligibilityChecker
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.me.galbeza.core.MeGalbeZaException

/**
 * Reads the member's super-message quota and whether the super-message product can be bought.
 */
class GalbeZaQuotaRepository(
    private val resources: Resources,
    private val eligibilityChecker: EligibilityChecker,
    private val galbeZaQuotaService: GalbeZaQuotaApi
) {

    /**
     * Every failure surfaces as MeGalbeZaException.
     */
    @Throws(MeGalbeZaException::class)
    fun get(): GalbeZaQuota {
        val response = try {
            galbeZaQuotaService.getQuotas()
        } catch (e: XlException) {
            throw MeGalbeZaException("Network error", e)
        }
        if (!response.isSuccessful) {
            throw MeGalbeZaException("Request not successful (${response.code})", response.cause)
        }
        val remaining = response.body?.remaining ?: throw MeGalbeZaException("Body is null", response.cause)
        return GalbeZaQuota(
            remaining = remaining,
            remainingText = resources.getQuantityString(R.plurals.super_message_count, remaining, remaining),
            canBuy = eligibilityChecker.isEligible(GALBEZA_PRODUCT) == true
        )
    }

    private companion object {
        const val GALBEZA_PRODUCT = "galbeza"
    }
}
