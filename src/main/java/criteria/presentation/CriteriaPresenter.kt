/*
 * Receives criteria output, formats it through the injected formatter and pushes the result to the
 * view callback. On error it logs the throwable and resets the view to the initial state.
 */
package criteria.presentation

import app.criteria.CriteriaPresenter as CriteriaOutput
import app.criteria.Criterion
import app.referential2.ReferentialItem
import timber.log.Timber

class CriteriaPresenter(
    private val formatter: CriteriaFormatter,
    private val view: (CriteriaState) -> Unit
) : CriteriaOutput {

    override fun showCriteria(selectedCriteria: List<Criterion>, referentialItem: ReferentialItem) {
        view(formatter.format(selectedCriteria, referentialItem))
    }

    override fun onError(throwable: Throwable) {
        Timber.e(throwable)
        view(CriteriaState.Initial)
    }
}
