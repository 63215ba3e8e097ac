package net.jalvivia.android.savedsearches.store

/** Drops the cached saved searches, so the next read asks the backend again. */
interface SavedSearchesStoreInvalidator {
    fun invalidate()
}
