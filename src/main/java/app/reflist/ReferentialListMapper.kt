/*
 * Converts referential JSON models into the ProfileItem and ProfileRangeItem values that the item
 * builders use.
 */
package app.reflist

import profile.items.IntegerRange
import profile.items.ProfileItemValue
import app.thematic.ProfileItem
import app.thematic.ProfileRangeItem
import net.jalvivia.android.api.xl.models.apixl.members.JsonProfileRangeItem
import net.jalvivia.android.api.xl.models.referentiallists.JsonPairIdText
import net.jalvivia.android.api.xl.models.referentiallists.JsonProfileItem

internal object ReferentialListMapper {

    /**
     * Null values become an empty ProfileItem, and each id/text pair keeps its id and text.
     */
    fun fromProfileItem(item: JsonProfileItem): ProfileItem {
        val values = item.values?.map { it.toIdText() }
            ?: emptyList<ProfileItemValue>()
        return ProfileItem(values)
    }

    /**
     * Unlike fromProfileItem, null values stay null here rather than becoming an empty list. Each
     * min/max pair becomes an IntegerRange.
     */
    fun fromRangeItem(item: JsonProfileRangeItem): ProfileRangeItem {
        val values =  item.values?.map { IntegerRange(it.min, it.max) }
        return ProfileRangeItem(values)
    }

    private fun JsonPairIdText.toIdText(): ProfileItemValue {
        return ProfileItemValue(id = id, text = text)
    }

}
