/*
 * Holds a tab's InvitationsTab tag and whether that tab is empty.
 */
package app.counters.ui

data class CurrentTabViewData(
    val tabTag: InvitationsTab,
    val empty: Boolean
)
