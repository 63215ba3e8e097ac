package belmerex

import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutableProfileItem
import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutableProfileItemValue

/**
 * Evaluate is this is a single or multi profile item response
 * depending on criteria size
 */
class SingleOrMultiMapper : BelmeRex {

    override fun map(selectedCriteria: List<Int>): JsonMutableProfileItem {
        val profileItemValues = selectedCriteria.map { JsonMutableProfileItemValue.Id(it) }

        // Exactly one id gives Single; an empty list as well as two or more gives Multi, e.g. [3,
        // 7] is Multi.
        return if (profileItemValues.size == 1) {
            JsonMutableProfileItem.Single(profileItemValues)
        } else {
            JsonMutableProfileItem.Multi(profileItemValues)
        }
    }

}
