/*
 * Loads visits synchronously from the repository and routes the result to exactly one presenter
 * call, for visits, error or empty; only VisitsFilteredException is caught, so other exceptions
 * propagate.
 */
package app.visits.filtered

import net.jalvivia.android.activities.lists.visits.filtered.repository.VisitsFilteredException

class VisitsFilteredLoader(private val repository : VisitsRepository, private val presenter : VisitsFilteredView) :
    VisitsLoader {

    override fun load() {
        try {
            val memberList = repository.fetchVisits()
            // A non-empty list is shown even when hasFailed is set; the flag matters only once the
            // list is empty.
            if (memberList.members.isNotEmpty()) {
                presenter.showVisits(memberList)
            } else if (memberList.hasFailed) {
                presenter.presentError()
            } else {
                presenter.showEmpty()
            }
        } catch (exception : VisitsFilteredException) {
            presenter.presentError(exception)
        }
    }

}
