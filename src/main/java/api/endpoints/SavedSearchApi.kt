package api.endpoints

import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.savedsearches.JsonSavedSearch
import net.jalvivia.android.api.xl.models.apixl.savedsearches.JsonSavedSearches

interface SavedSearchApi {

    companion object SavedSearchApiConstants {

        internal const val SAVED_SEARCHES_PATH = "/saved_searches"
        /**
         * Formatted with String.format; the %d slot takes the integer id of one saved search.
         */
        internal const val SAVED_SEARCH_PATH = "/saved_searches/%d"
        /**
         * The %d slot takes the same integer id used by updateSavedSearch and resetSavedSearchCounter.
         */
        internal const val SAVED_SEARCH_RESET_COUNTER_PATH = "/saved_searches/%d/reset_counter"

    }

    @Throws(XlException::class)
    fun getSavedSearches(): Response2<JsonSavedSearches>

    fun createSavedSearch(savedSearch: JsonSavedSearch): Response2<JsonSavedSearch>

    fun updateSavedSearch(savedSearch: JsonSavedSearch, id: Int): Response2<Void>

    /**
     * The saved search id is passed as it stands.
     */
    @Throws(XlException::class)
    fun cancelSavedSearch(savedSearchId: String): Response2<Void>

    @Throws(XlException::class)
    fun resetSavedSearchCounter(id: Int): Response2<Void>

    /**
     * Takes string ids, unlike resetSavedSearchCounter, which takes one Int.
     */
    fun deleteSavedSearches(id: List<String>): Response2<Void>

}
