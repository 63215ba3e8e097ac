/*
 * Decides whether the likes feature can be shown by requesting received favourites-preview
 * interactions and an invitations page, then publishing a LikesState through read-only LiveData.
 */
package app.invitations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import coroutines.jobOf
import interactions.InteractionDirection
import interactions.MemberListType as InteractionSource
import kotlin.coroutines.CoroutineContext
import net.jalvivia.android.api.xl.models.apixl.interactions.Interactions
import net.jalvivia.android.api.xl.models.apixl.invitations.JsonInvitationsResponse
import net.jalvivia.android.api.xl.services.InteractionsService
import net.jalvivia.android.api.xl.services.InvitationsService

@Suppress("EXPERIMENTAL_API_USAGE")
class LikesViewModel(
    private val ioContext: CoroutineContext,
    private val interactionsService: InteractionsService,
    private val invitationsService: InvitationsService,
    private val mutableLiveData: MutableLiveData<LikesState> = MutableLiveData()
) : ViewModel() {

    /**
     * Callers only get the read-only view, and updates go through mutableLiveData.
     */
    private val liveState: LiveData<LikesState> = mutableLiveData
    val state get() = liveState

    fun load() {
        jobOf(ioContext, mutableLiveData::setValue, LikesState.Unavailable) {
            val interactionsResponse = interactionsService.getInteractionsFor(
                InteractionSource.FAVORITES_PREVIEW,
                InteractionDirection.RECEIVED
            )

            val invitationResponse = invitationsService.getInvitationsPage()

            // Order matters: if both requests fail and the interactions code is not 402, the
            // result is Unavailable; if both totals are zero, Allowed; otherwise a 402 gives
            // Limited; anything else is Unavailable.
            when {
                !invitationResponse.isSuccessful && !interactionsResponse.isSuccessful && interactionsResponse.code != 402 -> {
                    LikesState.Unavailable
                }
                canAccess(invitationResponse.body, interactionsResponse.body) -> {
                    LikesState.Allowed
                }
                interactionsResponse.code == 402 -> {
                    LikesState.Limited
                }
                else -> LikesState.Unavailable
            }
        }
    }

    /**
     * True only when both bodies exist and each reports a total of exactly zero; totals 0 and 3,
     * or a null body, give false.
     */
    private fun canAccess(
        invitationsResponse: JsonInvitationsResponse?,
        interactionsResponse: Interactions?
    ): Boolean =
        invitationsResponse?.meta?.total == 0 && interactionsResponse?.meta?.total == 0
}
