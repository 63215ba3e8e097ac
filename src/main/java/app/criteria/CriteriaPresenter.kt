/*
 * Receives the loaded criteria with their referential item, or else a failure.
 */
package app.criteria

import app.referential2.ReferentialItem

interface CriteriaPresenter {

    fun showCriteria(criteria: List<Criterion>, referentialItem: ReferentialItem)

    fun onError(error: Throwable)

}
