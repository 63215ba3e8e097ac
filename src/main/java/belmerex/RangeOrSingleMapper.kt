package belmerex

import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutableProfileItem
import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutableProfileItemValue
import net.jalvivia.android.profile.criteria.edit.core.BelmeRexException

/**
 * Evaluate is this is a single or range profile item response
 * depending on criteria size
 */
class RangeOrSingleMapper : BelmeRex {

    override fun map(selectedCriteria: List<Int>): JsonMutableProfileItem {
        return when (selectedCriteria.size) {
            // Fewer than two values clear the item with an empty Single, dropping a lone value.
            0,1 -> JsonMutableProfileItem.Single(emptyList())
            // Index 0 is the lower bound and index 1 the upper; e.g. [18, 30] gives Range(18, 30),
            // unvalidated.
            2 -> JsonMutableProfileItem.Range(listOf(JsonMutableProfileItemValue.Range(selectedCriteria[0], selectedCriteria[1])))
            else -> throw BelmeRexException("selected criteria list $selectedCriteria")
        }
    }

}
