/*
 * Contract that turns selected criteria and a referential item into a display state.
 */
package criteria.presentation

import app.criteria.Criterion
import app.referential2.ReferentialItem

interface CriteriaFormatter {
    fun format(selectedCriteria: List<Criterion>, referentialItem: ReferentialItem): CriteriaState.Success
}
