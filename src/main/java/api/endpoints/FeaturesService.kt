package api.endpoints

import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.available.features.JsonFeatures

interface FeaturesService {

    /**
     * Gets features for inbox  thread
     *
     * @param [memberId] identifier of the receiver of the message
     * @return a [JsonFeatures]
     * @throws XlException on api error
     */
    @Throws(XlException::class)
    fun getFeatures(memberId: String): Response2<JsonFeatures>

    /**
     * Keys and constants for HTTP requests
     */
    companion object Constants {
        // {memberId} is a template placeholder that is replaced by the receiver's id before the
        // call.
        const val threadFeaturesPath = "/inbox/threads/{memberId}/features"
    }
}
