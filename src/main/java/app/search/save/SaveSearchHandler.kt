/*
 * Saves a search through the repository and reports to the view: the new id on success, or the
 * SaveSearchException on failure. Other exceptions propagate to the caller.
 */
package app.search.save

import app.search.params.SearchParamsBuilder
import net.jalvivia.android.search.save.core.SaveSearchException

class SaveSearchHandler(
    private val presenter: SaveSearchView,
    private val saveSearchRepository: SaveSearchRepository
) : SearchSaver {

    override fun save(name: String, paramsBuilder: SearchParamsBuilder, showNotification: Boolean) {
        try {
            val id = saveSearchRepository.saveSearch(name, paramsBuilder, showNotification)
            presenter.onSaved(id)
        } catch (e: SaveSearchException) {
            presenter.onSaveError(e)
        }
    }
}
