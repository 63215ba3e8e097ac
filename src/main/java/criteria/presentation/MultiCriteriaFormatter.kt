/*
 * Formats a multi-choice criterion. Values other than the excluded key become clickable items,
 * each selected when its key matches a selected Id criterion. The excluded value becomes the
 * default item name.
 */
package criteria.presentation

import app.contactfilter2.CriteriaItemViewData
import app.criteria.Criterion
import app.reflist.AttributeIdLookup
import app.reflist.AttributeIdLookupImpl
import app.referential2.ReferentialItem
import java.util.Locale

class MultiCriteriaFormatter(
    private val excludedKey: Int,
    private val iconMapper: AttributeIdLookup = AttributeIdLookupImpl(),
    private val formatValue: String.() -> String = { replaceFirstChar { it.titlecase(Locale.getDefault()) } }
) : CriteriaFormatter {

    override fun format(selectedIds: List<Criterion>, referentialItem: ReferentialItem): CriteriaState.Success {
        // Only Id criteria count here, and range criteria in the same list are ignored.
        val selectedId = selectedIds.filterIsInstance(Criterion.Id::class.java).map { it.id }
        // For example, with excludedKey 0 and values 0 to "any" and 1 to "red", the list shows
        // only "Red" and the default name is "Any".
        val values = referentialItem.values.filterKeys { key -> key != excludedKey }
        return CriteriaState.Success(
            criteriaItems = values.map { (key, value) ->
                CriteriaItemViewData(
                    id = key,
                    text = formatValue(value),
                    selected = selectedId.contains(key),
                    clickable = true
                )
            },
            defaultItemName = referentialItem.values[excludedKey]?.let(formatValue),
            title = referentialItem.title,
            icon = iconMapper.lookupId(referentialItem.key)
        )
    }
}
