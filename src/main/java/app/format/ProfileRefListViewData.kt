/*
 * Holds an optional title and three option lists, including less-important undefined items.
 */
package app.format

data class ProfileRefListViewData(
    val title: String? = null,
    val definedItems: List<Option>,
    val undefinedItems: List<Option>,
    val lessImportantUndefinedItems: List<Option>
)
