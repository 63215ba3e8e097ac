package api.endpoints

import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.incognito.JsonIncognitoList
import net.jalvivia.android.api.xl.models.incognito.JsonIncognitoResult
import net.jalvivia.android.api.xl.models.incognito.UpdateIncognitoBody

/**
 * Incognito endpoints: the list of members, the user's own status, and updates.
 */
interface IncognitoService {

    /**
     * Gets list of member in incognito mode
     *
     * @return a [JsonIncognitoList]
     * @throws XlException on api error
     */
    @Throws(XlException::class)
    fun getList(): Response2<JsonIncognitoList>

    /**
     * Gets incognito active status for the user
     *
     * @return a [JsonIncognitoResult]
     * @throws XlException on api error
     */
    @Throws(XlException::class)
    fun getOne(): Response2<JsonIncognitoResult>

    /**
     * Send an update
     *
     * @param body an [UpdateIncognitoBody]
     * @return the update response
     * @throws XlException on api error
     */
    @Throws(XlException::class)
    fun update(body: UpdateIncognitoBody): Response2<Any>

    /**
     * Keys and constants for HTTP requests.
     */
    companion object Constants {
        // getOne and update both use this base path; the list has its own subpath.
        const val incognitoPath = "/incognito"
        // Kept apart from incognitoPath, so a change to one does not move the other.
        const val incognitoListPath = "/incognito/list"
    }
}
