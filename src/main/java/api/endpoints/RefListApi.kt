/*
 * Declares a single getter for the reference lists, wrapped in ApiResponse and marked
 * @Throws(XlException::class).
 */
package api.endpoints

import api.response.ApiResponse
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.referentiallists.JsonReflistsResponse

/**
 * Api dedicated to the Reference Lists.
 */
interface RefListApi {

    @Throws(XlException::class)
    fun getRefLists(): ApiResponse<JsonReflistsResponse>

}
