package discover.feeds

/**
 * View state of one tab; isSelected defaults to false, as placeholders use.
 */
data class TabsViewData (
    val tabType: TabType,
    val isSelected: Boolean = false
)
