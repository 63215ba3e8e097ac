/*
 * Persists a named search built from the params and returns its int id, or throws.
 */
package app.search.save

import app.search.params.SearchParamsBuilder
import net.jalvivia.android.search.save.core.SaveSearchException

interface SaveSearchRepository {
    @Throws(SaveSearchException::class)
    fun saveSearch(title: String, paramsBuilder: SearchParamsBuilder, notification: Boolean): Int
}
