package contactfilter.interactor

import contactfilter.core.ContactFiltersRepository
import filterscore.FiltersCallback
import net.jalvivia.android.contact.filter.home.legacy.getfilters.core.GetContactFiltersException
import net.jalvivia.android.contact.filter.home.legacy.getfilters.core.HaveToPayException

interface ContactFilterInteractor {
    /** Loads the member's contact filters and hands the outcome to the presenter. */
    fun getFilters()
}

class ContactFilterInteractorImpl(
    private val repository: ContactFiltersRepository,
    private val presenter: FiltersCallback
) : ContactFilterInteractor {

    override fun getFilters() {
        try {
            presenter.onSuccess(repository.getFilters())
        } catch (e: HaveToPayException) {
            presenter.onUnavailable(e)
        } catch (e: GetContactFiltersException) {
            presenter.onError(e)
        }
    }
}
