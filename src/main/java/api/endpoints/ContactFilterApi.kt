/*
 * Reads and replaces contact filters. getContactFilters returns a JsonContactFilters, and
 * updateContactFilters sends one back with a Void response.
 */
package api.endpoints

import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.contactfilters.JsonContactFilters

interface ContactFilterApi {

    companion object ContactFilterApiConstants {
        internal const val CONTACT_FILTERS_PATH: String = "/contact_filters"
    }

    @Throws(XlException::class)
    fun getContactFilters(): Response2<JsonContactFilters>

    @Throws(XlException::class)
    fun updateContactFilters(jsonContactFilters: JsonContactFilters): Response2<Void>

}
