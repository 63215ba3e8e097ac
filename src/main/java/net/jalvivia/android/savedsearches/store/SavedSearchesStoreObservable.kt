package net.jalvivia.android.savedsearches.store

/**
 * Subscribers are told when the saved searches changed; the flag is true when the list already
 * shown may stay on screen while it reloads.
 */
interface SavedSearchesStoreObservable {
    fun subscribe(observer: (Boolean) -> Unit)
    fun unsubscribe(observer: (Boolean) -> Unit)
}
