/*
 * Turns a list of discover items into typed display rows: the first item as a detailed row, then
 * simple rows, then empty placeholders up to minItems, then an optional plus row. For example,
 * with maxItems 4 and minItems 4, six items give the details row, items 1 and 2, and the plus row,
 * four rows in all. Two items give the details row, item 1 and two empty rows.
 */
package discover.lists

import androidx.annotation.StyleRes
import discover.view.DiscoverItemType
import discover.items.DiscoverItemUi

class DiscoverListItemTransformer(
    val maxItems: Int,
    val minItems: Int = maxItems,
    @StyleRes var plusIconRes : Int = R.style.DiscoverPlusView
) {
    /**
     * isDeprecated forces the plus row even when everything fits, so four items with maxItems 4
     * yield five rows.
     */
    private fun buildPlusView(list: List<DiscoverItemUi>, isDeprecated: Boolean): List<Pair<DiscoverItemType, Any?>> = if(list.size <= maxItems && !isDeprecated) emptyList()
    else listOf(DiscoverItemType.PLUS_VIEW to plusIconRes)
    private fun buildEmptyPlaceholders(list: List<DiscoverItemUi>): List<Pair<DiscoverItemType, Any?>> = if(list.size < minItems) List(minItems-list.size) { DiscoverItemType.EMPTY_VIEW to null }
    else emptyList()
    private fun buildMemberDetails(list: List<DiscoverItemUi>) : List<Pair<DiscoverItemType, Any?>> = if(list.isNotEmpty())
        listOf(DiscoverItemType.MEMBER_DETAILS_VIEW to list[0])
    else
        emptyList()
    /**
     * When the list exceeds maxItems, only maxItems minus 2 simple rows are kept, which leaves one
     * slot for the plus row.
     */
    private fun buildTrailingItems(list: List<DiscoverItemUi>): List<Pair<DiscoverItemType, Any?>> = if(list.isNotEmpty())
        (if(list.size <= maxItems) buildSimpleItems(list.subList(1, list.size)) else buildSimpleItems(list.subList(1, maxItems-1)))
    else
        emptyList()
    private fun buildSimpleItems(list: List<DiscoverItemUi>): List<Pair<DiscoverItemType, Any?>> {
        return list.map { detail -> DiscoverItemType.MEMBER_SIMPLE_VIEW to detail }
    }

    fun transform(input:List<DiscoverItemUi>, isDeprecated:Boolean) : List<Pair<DiscoverItemType, Any?>> =
        (emptyList<Pair<DiscoverItemType, Any?>>().asSequence() + buildMemberDetails(input) + buildTrailingItems(input) + buildEmptyPlaceholders(input) + buildPlusView(input, isDeprecated)).toList()
}
