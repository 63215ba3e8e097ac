package net.jalvivia.android.savedsearches.store

/** What the hub tells the saved-searches store, which then notifies its subscribers. */
interface SavedSearchesStoreBusEvent {
    fun notifySeeMore()
    fun notifyRefresh()
    fun notifyDeleted(id: Int)
}
