/*
 * Builds a ReferentialItem from a profile attribute, either from ids paired with their text labels
 * or from one min–max range. The item's resId comes from iconMapper.lookupId(context), or 0 if
 * that returns null, and null means there is nothing to show.
 */
package app.reflist

import app.thematic.ProfileItem
import app.thematic.ProfileRangeItem

/**
 * Maps profile item values and their labels to referential items
 * */
class ReferentialItemTransformerImpl(
    private val iconMapper: AttributeIdLookup = AttributeIdLookupImpl()
) : ReferentialItemTransformer {

    /**
     * Ids -1 and 0 are dropped before label lookup, so they never become answers.
     */
    companion object {
        @Deprecated("waiting for factor to properly returns null to these values")
        val sentinelValues = intArrayOf(
            -1,
            0
        )
    }

    override fun createFromTexts(
        title: String,
        values: ProfileItem?,
        labels: ProfileItem?,
        context: String
    ): ReferentialItem? {
        // Null values, null labels, ids without a label and sentinel-only ids all end in null;
        // e.g. ids [0, 3, 7] with only 3 labeled give one answer, for id 3.
        return values?.getItems()?.filter {
            !sentinelValues.contains(it.id)
        }?.mapNotNull { id ->
            //id not found => null => filtered out
            labels?.findTextById(id.id)?.let {
                ReferentialAnswer(text = it, textId = id.id, isRange = false)
            }
        }?.takeIf {
            it.isNotEmpty()
        }?.let {
            ReferentialItem(iconMapper.lookupId(context) ?: 0, title, it, context)
        }
    }

    override fun createFromRange(
        text: String,
        textId: Int,
        range: ProfileRangeItem?,
        context: String
    ): ReferentialItem? {
        if (range == null) {
            return null
        }

        // Only the first range is read, and a missing bound becomes -1, so min 18 with max 0 or
        // absent returns null.
        val expectedRange = range.values?.firstOrNull()

        val min = expectedRange?.min ?: -1
        val max = expectedRange?.max ?: -1

        if (min <= 0 || max <= 0) {
            return null
        }

        val answer = ReferentialAnswer(textId = textId, min = min, max = max, isRange = true)
        return ReferentialItem(iconMapper.lookupId(context) ?: 0, text, listOf(answer), context)
    }

    private fun ProfileItem.findTextById(id: Int): String? {
        return getItems().find { it.id == id }?.text
    }
}
