package api.endpoints

import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.eligibility.JsonCatalog

interface EligibilityService {

    /**
     * Gets Eligibility
     *
     * @return a [JsonCatalog]
     * @throws XlException on api error
     */
    @Throws(XlException::class)
    fun getEligibility(): Response2<JsonCatalog>

    /**
     * Keys and constants for HTTP requests
     */
    companion object Constants {
        // Single path for the eligibility catalog; there are no query parameters.
        const val eligibilityPath = "/catalog/eligibility"
    }
}
