package api.endpoints

import api.response.ApiResponse
import net.jalvivia.android.api.xl.XlException

/**
 * Api dedicated to the KeyValue entity.
 */
interface KeyValueApi {

    /**
     * The aboId is sent together with the audioId; the response body type is left open as Any.
     */
    @Throws(XlException::class)
    fun submit(audioId: String, aboId: Int): ApiResponse<Any>

}
