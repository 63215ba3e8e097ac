/*
 * Posts a JsonGenderChange body and expects no payload back. The path constant is internal, so
 * only this module can use it.
 */
package api.endpoints

import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.model.JsonGenderChange

/**
 * Represents the endpoint for the gender change request.
 */
interface GenderChangeApi {

    companion object GenderChangeApiConstants {
        internal const val GENDER_CHANGE_PATH = "/customer_care/gender_change"
    }

    @Throws(XlException::class)
    fun postGenderChangeRequest(body: JsonGenderChange): Response2<Void>

}
