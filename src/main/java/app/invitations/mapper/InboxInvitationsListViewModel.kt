/*
 * Serves the inbox invitations list to the UI through one LiveData that is shared with the
 * presenter. load without an id goes through the interactor, and its presenter posts the result.
 * load with an id narrows the cached response to one thread and maps and posts it directly.
 */
package app.invitations.mapper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.Cache
import app.invitation.InboxInvitationsListViewState
import inbox.InboxInvitationsListLoader
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import net.jalvivia.android.api.xl.models.apixl.invitations.JsonInvitationsResponse
import net.jalvivia.android.api.xl.models.apixl.invitations.JsonInvitationsResult

class InboxInvitationsListViewModel(
    private val cache: Cache<JsonInvitationsResponse>,
    private val coroutineContext: CoroutineContext,
    private val interactor: InboxInvitationsListLoader,
    private val mutableLiveData: MutableLiveData<InboxInvitationsListViewState>,
    private val inboxInvitationsMapper: (JsonInvitationsResponse) -> InboxInvitationsListViewState
) : ViewModel() {

    val liveData: LiveData<InboxInvitationsListViewState> = mutableLiveData

    fun refresh() {
        // refresh only evicts the cached responses and starts no load itself.
        cache.evictAll()
    }

    fun load(id: String? = null) = viewModelScope.launch(coroutineContext) {
        if (id.isNullOrEmpty()) {
            interactor.load()
        } else {
            // If the id matches no cached thread, or the cache holds nothing, an empty response is
            // still mapped and posted.
            val result = mutableListOf<JsonInvitationsResult>()
            cache.getValue()?.results?.find { it.threadId == id }?.let {
                result.add(it)
            }
            mutableLiveData.postValue(
                inboxInvitationsMapper(JsonInvitationsResponse(result))
            )
        }
    }
}
