/*
 * Formats a range criterion as a list of selectable values in which only the two range ends are
 * marked selected. Non-positive keys are dropped, and the text goes through formatValue.
 */
package criteria.presentation

import app.contactfilter2.CriteriaItemViewData
import app.criteria.Criterion
import app.reflist.AttributeIdLookup
import app.reflist.AttributeIdLookupImpl
import app.referential2.ReferentialItem

open class DoubleRangeCriteriaFormatter(
    private val formatValue: String.() -> String = { this },
    private val iconMapper: AttributeIdLookup = AttributeIdLookupImpl()
) : CriteriaFormatter {

    override fun format(selectedCriteria: List<Criterion>, referentialItem: ReferentialItem): CriteriaState.Success {
        val values = referentialItem.values.filter { it.key > 0 }
        // The first selected range whose two ends are both present wins. Otherwise the first and
        // last keys in map order are used, so keys 1, 2 and 3 with a stored range of 2 to 9 select
        // 1 and 3.
        val defaultRange = selectedCriteria.asSequence()
            .filterIsInstance(Criterion.Range::class.java)
            .filter { values.containsKey(it.min) && values.containsKey(it.max) }
            .firstOrNull() ?: Criterion.Range(min = values.keys.first(), max = values.keys.last())
        return CriteriaState.Success(
            criteriaItems = values.map { (key, value) ->
                CriteriaItemViewData(
                    id = key,
                    text = formatValue(value),
                    selected = key == defaultRange.min || key == defaultRange.max,
                    clickable = true
                )
            },
            defaultItemName = null,
            title = referentialItem.title,
            icon = iconMapper.lookupId(referentialItem.key)
        )
    }
}
