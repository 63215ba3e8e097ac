/*
 * Callbacks that receive a saved search's id, or the save error.
 */
package app.search.save

import net.jalvivia.android.search.save.core.SaveSearchException

interface SaveSearchView {

    fun onSaved(savedSearchId: Int)

    fun onSaveError(exception: SaveSearchException)

}
