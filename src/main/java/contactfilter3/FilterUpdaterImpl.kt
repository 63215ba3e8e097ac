/*
 * Applies filter flags by pushing them to the repository, then tells the presenter whether the
 * push worked.
 */
package contactfilter3

import net.jalvivia.android.contact.filter.home.legacy.updatefilters.core.UpdateContactFiltersException

class FilterUpdaterImpl(
    private val repository: FilterRepository,
    private val presenter: FilterPresenter
) : FilterUpdater {

    override fun updateFilters(
        onlyFree: Boolean,
        onlyPaywall: Boolean,
        footInTbPic: Boolean,
        createdRecently: Boolean
    ) {
        try {
            repository.updateRemote(
                onlyFree,
                onlyPaywall,
                footInTbPic,
                createdRecently
            )
            // Runs only when updateRemote returns without throwing, so success is never reported
            // for a failed push.
            presenter.onSuccess()
        } catch (e: UpdateContactFiltersException) {
            // Only UpdateContactFiltersException becomes onError; any other exception reaches the
            // caller, and the presenter is not told.
            presenter.onError(e)
        }
    }

}
