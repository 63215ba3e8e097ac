/*
 * Builds the Success state for a single-choice criterion. Each entry of the referential item
 * becomes a list item, except the reference entry, whose value becomes the default item name
 * instead. All text passes through formatValue.
 */
package criteria.presentation

import app.contactfilter2.CriteriaItemViewData
import app.criteria.Criterion
import app.reflist.AttributeIdLookup
import app.reflist.AttributeIdLookupImpl
import app.referential2.ReferentialItem
import java.util.Locale

class SingleCriteriaFormatterImpl(
    private val referenceId: Int,
    private val iconMapper: AttributeIdLookup = AttributeIdLookupImpl(),
    private val formatValue: (String) -> String = LowerCaseFormatter
) : CriteriaFormatter {

    override fun format(
        selectedIds: List<Criterion>,
        referentialItem: ReferentialItem
    ): CriteriaState.Success {
        // Only the first Criterion.Id counts. With none, selectedId is null, so no item is
        // selected and every item is clickable; ids [3] marks key 3 selected and not clickable.
        val selectedId = selectedIds.filterIsInstance<Criterion.Id>().firstOrNull()?.id

        // The reference entry is not offered as a selectable item
        val criteria = referentialItem.values
            .filter { it.key != referenceId }
            .map { (key, value) ->
                CriteriaItemViewData(
                    id = key,
                    text = formatValue(value),
                    selected = selectedId != null && key == selectedId,
                    clickable = selectedId == null || key != selectedId
                )
            }

        return CriteriaState.Success(
            criteriaItems = criteria,
            defaultItemName = referentialItem.values[referenceId]?.let { formatValue(it) },
            title = referentialItem.title,
            icon = iconMapper.lookupId(referentialItem.key)
        )
    }

    private object LowerCaseFormatter : (String) -> String {
        override fun invoke(value: String) = value.lowercase(Locale.getDefault())
    }
}
