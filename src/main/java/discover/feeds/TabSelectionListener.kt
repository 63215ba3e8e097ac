package discover.feeds

/**
 * Callback interface that receives the index of a selected tab.
 */
interface TabSelectionListener {
    fun onTabSelected(index: Int)
}
