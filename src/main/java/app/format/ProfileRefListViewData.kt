package app.format

/**
 * The title is optional and defaults to null, unlike in ProfileRefListH2LViewData.
 */
data class ProfileRefListViewData(
    val profileRefListTitle: String? = null,
    val profileRefListDefinedViewData: List<Option>,
    val profileRefListUndefinedViewData: List<Option>,
    val profileLessImportantUndefinedRefListViewData: List<Option>
)
