/*
 * Sealed row type for the criteria list: either a section header holding only a title, or a
 * criterion row with its value map, range flag, optional selection and icon.
 */
package app.search.filters

import androidx.annotation.DrawableRes
import memberfilter.MemberFilters

sealed class SearchCriteriaItem {

    data class SearchCriteriaHeaderViewData(
        val title: String
    ) : SearchCriteriaItem()

    data class SearchCriteriaViewData(
        val key: String,
        val title: String,
        val values: Map<Int, String>,
        val isRange: Boolean,
        val selected: MemberFilters.Criterion? = null,
        val isBlocked: Boolean = false,
        @DrawableRes val iconRes: Int? = null
    ) : SearchCriteriaItem()
}
