/*
 * Declares one call that fetches date area sections as JsonDateAreaSections. Its path constant is
 * internal to the module.
 */
package api.endpoints

import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.JsonDateAreaSections

interface DateSectionsApi {

    companion object DateSectionsApiConstants {
        internal const val DATE_SECTIONS_PATH = "/date/sections"
    }

    @Throws(XlException::class)
    fun getSections(): Response2<JsonDateAreaSections>

}
