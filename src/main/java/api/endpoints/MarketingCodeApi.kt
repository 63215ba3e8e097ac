/*
 * Declares two lookups that both return MarketingCodeResponse: one by a single code string, the
 * other by a whole MarketingEntity.
 */
package api.endpoints

import api.response.ApiResponse
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.acquisition.MarketingCodeResponse
import net.jalvivia.android.api.xl.models.apixl.acquisition.MarketingEntity

/**
 * Api to get marketing code.
 */
interface MarketingCodeApi {

    /**
     * Fetches by code; getMarketingCodeForCampaign sends the whole entity instead.
     */
    @Throws(XlException::class)
    fun getMarketingCode(code: String): ApiResponse<MarketingCodeResponse>

    @Throws(XlException::class)
    fun getMarketingCodeForCampaign(marketingEntity: MarketingEntity): ApiResponse<MarketingCodeResponse>

    companion object Constants {
        const val MARKETING_CODE_PATH = "/tracking/marketing_code"

        // CAMPAIGN, CREATIVE and AD_GROUP carry no leading slash, unlike MARKETING_CODE_PATH, so
        // they are not paths.
        const val CAMPAIGN = "campaign"

        const val CREATIVE = "creative"

        const val AD_GROUP = "ad_group"
    }
}
