/*
 * Outcome of saving a search: the saved id on success, or a single Failure object.
 */
package app.search.save2

sealed class SaveSearchResult {
    data class Success(val id: Int) : SaveSearchResult()
    object Failure : SaveSearchResult()
}
