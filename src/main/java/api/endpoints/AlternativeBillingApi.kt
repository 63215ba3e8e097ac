/*
 * Declares one blocking call that returns the alternative billing data as JsonAlternativeBilling
 * inside Response2.
 */
package api.endpoints

import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.JsonAlternativeBilling

interface AlternativeBillingApi {

    @Throws(XlException::class)
    fun getAlternativeBilling(): Response2<JsonAlternativeBilling>
}
