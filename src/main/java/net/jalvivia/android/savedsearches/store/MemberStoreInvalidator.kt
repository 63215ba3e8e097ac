package net.jalvivia.android.savedsearches.store

/** Drops the cached members of the saved searches. */
interface MemberStoreInvalidator {
    fun invalidate()
}
