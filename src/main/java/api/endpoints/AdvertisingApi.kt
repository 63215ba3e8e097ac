/*
 * Declares a single call that fetches JsonAdvertising, marked @Throws(XlException::class) for Java
 * callers.
 */
package api.endpoints

import api.response.ApiResponse
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.advertising.JsonAdvertising

/**
 * Api to get advertising.
 */
interface AdvertisingApi {

    @Throws(XlException::class)
    fun getAdvertising(): ApiResponse<JsonAdvertising>

    companion object Constants {
        const val ADVERTISING_PATH = "/advertising"
    }
}
