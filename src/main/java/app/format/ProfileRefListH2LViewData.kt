/*
 * Holds the counted title with defined and undefined option lists.
 */
package app.format

data class ProfileRefListH2LViewData(
    val refListTitle: String,
    val refListDefinedViewData: List<Option>,
    val refListUndefinedViewData: List<Option>
)
