package app.inbox.decline

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import invitations.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.invitations.DeclineInvitationRequest
import net.jalvivia.android.api.xl.services.InvitationsService

/**
 * Declines a received invitation on the backend, telling it where the decline came from.
 */
class InboxDeclineInvitationViewModel(
    private val ioContext: CoroutineContext,
    private val resources: Resources,
    private val invitationsService: InvitationsService,
    private val origin: String
) : ViewModel() {

    sealed class DeclineState {
        data class Declined(val threadId: String) : DeclineState()
        data class Error(val threadId: String, val message: String) : DeclineState()
    }

    private val mutableLiveData = MutableLiveData<DeclineState>()
    val liveData: LiveData<DeclineState> = mutableLiveData

    /** The optional content is the answer the member sends with the decline. */
    fun decline(threadId: String, contactId: String, content: String? = null) = viewModelScope.launch {
        val declined = try {
            withContext(ioContext) {
                invitationsService.declineInvitation(threadId, DeclineInvitationRequest(content, origin, contactId))
            }.isSuccessful()
        } catch (e: XlException) {
            false
        }
        mutableLiveData.value = if (declined) {
            DeclineState.Declined(threadId)
        } else {
            DeclineState.Error(threadId, resources.getString(R.string.general_error))
        }
    }
}
