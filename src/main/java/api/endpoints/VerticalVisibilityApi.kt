/*
 * Reads vertical visibilities as a list and replaces them with an update body. Both calls share a
 * single path constant.
 */
package api.endpoints

import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.vertical.JsonVerticalVisibilitiesUpdateBody
import net.jalvivia.android.api.xl.models.vertical.JsonVerticalVisibility

interface VerticalVisibilityApi {

    companion object VerticalVisibilityApiConstants {
        internal const val VERTICAL_VISIBILITIES_PATH = "/vertical/visibilities"
    }

    /**
     * Returns a bare List, so an empty list is a valid result.
     */
    @Throws(XlException::class)
    fun getVerticalVisibilities(): Response2<List<JsonVerticalVisibility>>

    /**
     * The update body has its own type, which differs from the element type that
     * getVerticalVisibilities returns.
     */
    @Throws(XlException::class)
    fun putVerticalVisibilities(body: JsonVerticalVisibilitiesUpdateBody): Response2<Void>

}
