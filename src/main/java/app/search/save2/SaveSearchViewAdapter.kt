/*
 * Adapts SaveSearchView callbacks into SaveSearchResult values passed to one lambda.
 */
package app.search.save2

import logging.Logger
import app.search.save.SaveSearchView
import net.jalvivia.android.search.save.core.SaveSearchException

class SaveSearchViewAdapter(private val view: (SaveSearchResult) -> Unit) : SaveSearchView {
    override fun onSaved(id: Int) {
        view(SaveSearchResult.Success(id))
    }
    override fun onSaveError(e: SaveSearchException) {
        // The exception is logged here because Failure carries no error details.
        Logger.log(e)
        view(SaveSearchResult.Failure)
    }
}
