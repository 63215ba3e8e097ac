package api.endpoints

import api.response.ApiResponse
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.galbeza.JsonGalbeZaQuotas

/**
 * Api to get galbeza quota.
 */
interface GalbeZaQuotaApi {

    @Throws(XlException::class)
    fun getQuotas(): ApiResponse<JsonGalbeZaQuotas>

    companion object Constants {
        // GALBEZA below is the quota kind asked for on this path.
        const val QUOTAS_PATH = "/quotas"

        const val GALBEZA = "GALBEZA"
    }
}
