package app.reflist

import app.thematic.ProfileItem
import app.thematic.ProfileRangeItem

/**
 * Builds referential items from API profile items
 */
interface ReferentialItemTransformer {

    /**
     * Creates an item whose answers are the ids of [values] that have a text in [labels]
     */
    fun createFromTexts(title: String, values: ProfileItem?, labels: ProfileItem?, context: String) : ReferentialItem?
    fun createFromRange(title: String, textId: Int, range: ProfileRangeItem?, context: String): ReferentialItem?
}
