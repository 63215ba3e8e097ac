/*
 * Holds the state of one merged invitation entry: it loads invitations through AsyncLoader, maps
 * them with the injected mapper and publishes the result in state. A separate nullable read
 * override is combined with state into viewState, so the screen can show the entry as read at once
 * without a reload. markAsRead sets that override, a loaded result clears it, and filterByThreadId
 * remaps the cached response for one thread.
 */
package invitations.merged

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cache.Cache
import invitation.MergedInvitationsListViewState
import kotlin.coroutines.CoroutineContext
import lifecycle.combine.combineTwoLatest
import loading.AsyncLoader
import net.jalvivia.android.api.xl.models.apixl.invitations.JsonInvitationsResponse
import net.jalvivia.android.api.xl.services.InvitationsService

class MergedInvitationsListViewModel(
    private val ioContext: CoroutineContext,
    private val cache: Cache<JsonInvitationsResponse>,
    private val invitationsService: InvitationsService,
    private val allInvitationsMapper: (JsonInvitationsResponse?) -> MergedInvitationsListViewState
) : ViewModel() {

    private val mutableState = MutableLiveData<MergedInvitationsListViewState>()
    val state: LiveData<MergedInvitationsListViewState> = mutableState

    /**
     * Null means no local override. markAsRead sets it to true and postResult resets it to null.
     */
    private val mutableReadOverride = MutableLiveData<Boolean?>()

    val viewState: LiveData<MergedInvitationsListViewState> = state.combineTwoLatest(
        mutableReadOverride,
        this::applyLocalOverriddenIsReadFlag
    )

    /**
     * Only Content carries isRead. A non-null override replaces it, so Content(isRead=false) with
     * override true yields isRead=true, while a null override keeps the loaded value.
     */
    private fun applyLocalOverriddenIsReadFlag(
        state: MergedInvitationsListViewState,
        isRead: Boolean?
    ): MergedInvitationsListViewState =
        when (state) {
            MergedInvitationsListViewState.Hidden,
            MergedInvitationsListViewState.Visible -> state
            is MergedInvitationsListViewState.Content -> state.copy(isRead = isRead ?: state.isRead)
        }

    fun clearCache() {
        cache.evictAll()
    }

    fun loadInvitations() {
        AsyncLoader.load(
            owner = this,
            dispatcher = ioContext,
            request = {
                invitationsService.getAllInvitations2()
            },
            responseUpdate = ::postResult,
            defaultToDisplay = MergedInvitationsListViewState.Visible,
            mapper = allInvitationsMapper
        )
    }

    fun filterByThreadId(threadId: String) {
        // An empty or missing cache gives null or empty results, which the mapper turns into
        // Hidden. The read override is left unchanged here.
        val filteredResult = cache.getValue()?.results?.filter { it.threadId == threadId }
        val response = JsonInvitationsResponse(results = filteredResult)
        mutableState.postValue(allInvitationsMapper.invoke(response))
    }

    fun markAsRead() {
        mutableReadOverride.value = true
    }

    private fun postResult(state: MergedInvitationsListViewState) {
        // Clear the local read override when a new state arrives.
        mutableReadOverride.value = null
        mutableState.postValue(state)
    }
}
