package net.jalvivia.android.savedsearches.store

import api.endpoints.SavedSearchApi
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.savedsearches.JsonSearch

/**
 * The member's saved searches, read once from the backend and kept until invalidated. The members
 * each search found come with it (its new profiles counter), so the members events act on the
 * same cache. Subscribers are called on the thread of the event.
 */
class SavedSearchesStore(private val service: SavedSearchApi) :
    SavedSearchesStoreObservable, SavedSearchesStoreInvalidator, SavedSearchesStoreBusEvent,
    MembersStoreBusEvent, MemberStoreInvalidator {

    private val observers = mutableListOf<(Boolean) -> Unit>()
    private var cache: List<JsonSearch>? = null

    @Synchronized
    @Throws(SavedSearchesStoreException::class)
    fun get(): List<JsonSearch> = cache ?: fetch().also { cache = it }

    private fun fetch(): List<JsonSearch> {
        val response = try {
            service.getSavedSearches()
        } catch (exception: XlException) {
            throw SavedSearchesStoreException("Network error", exception)
        }
        return response.body?.saved_searches.takeIf { response.isSuccessful }
            ?: throw SavedSearchesStoreException("Request not successful (${response.code})", response.cause)
    }

    override fun subscribe(observer: (Boolean) -> Unit) {
        observers += observer
    }

    override fun unsubscribe(observer: (Boolean) -> Unit) {
        observers -= observer
    }

    @Synchronized
    override fun invalidate() {
        cache = null
    }

    override fun notifySeeMore() = notifyObservers(true)

    override fun notifyRefresh() {
        invalidate()
        notifyObservers(false)
    }

    override fun notifyDeleted(id: Int) {
        synchronized(this) { cache = cache?.filter { it.id != id } }
        notifyObservers(true)
    }

    private fun notifyObservers(keepItems: Boolean) = observers.toList().forEach { it(keepItems) }
}
