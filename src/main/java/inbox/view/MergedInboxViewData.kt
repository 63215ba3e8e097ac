/*
 * Holds the merged inbox rows plus two flags that default to false.
 */
package inbox.view

data class MergedInboxViewData(
    val items: List<InboxItem>,
    val hasNoMessageReg: Boolean = false,
    val hasNoMessage: Boolean = false
)
