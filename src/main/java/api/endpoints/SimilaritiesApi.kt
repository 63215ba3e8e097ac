/*
 * Declares a similarities lookup by id, together with a path template and a query template.
 */
package api.endpoints

import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.similarities.Similarities

interface SimilaritiesApi {

    companion object SimilaritiesApiConstants {
        /**
         * Uses the positional %1$s, so formatting with "42" gives /similarities/42.
         */
        internal const val SIMILARITIES_PATH = "/similarities/%1\$s"
        /**
         * Formatting this with DEFAULT_VALUE gives ?with_labels=1.
         */
        internal const val WITH_LABELS_QUERY = "?with_labels=%1\$s"
        internal const val DEFAULT_VALUE = 1
    }

    @Throws(XlException::class)
    fun getSimilarities(id: String): Response2<Similarities>

}
