/*
 * Declares the FAQ link fetch, which returns a Faq. Its path and the appVersion key are internal
 * constants.
 */
package api.endpoints

import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.welvavo.Faq

interface FaqApi {

    companion object FaqApiConstants {
        internal const val FAQ_LINK_PATH = "/customer_care/faq_link"
        internal const val APP_VERSION = "appVersion"

    }

    /**
     * appVersion is nullable, so callers may omit it.
     */
    @Throws(XlException::class)
    fun getFaqLink(appVersion: String?): Response2<Faq>

}
