package api.endpoints

import api.response.ApiResponse
import net.jalvivia.android.api.xl.XlException

/**
 * Api dedicated to the KeyValue entity.
 */
interface KeyValueApi {

    /**
     * The quantity is sent together with the key; the response body type is left open as Any.
     */
    @Throws(XlException::class)
    fun submit(key: String, quantity: Int): ApiResponse<Any>

}
