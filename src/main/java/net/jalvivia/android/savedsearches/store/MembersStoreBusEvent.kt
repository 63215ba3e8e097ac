package net.jalvivia.android.savedsearches.store

/** What the hub tells the store of the members found by each saved search. */
interface MembersStoreBusEvent {
    fun notifyRefresh()
    fun notifyDeleted(id: Int)
}
