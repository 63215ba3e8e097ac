package app.inbox.decline

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider
import net.jalvivia.android.api.xl.services.InvitationsService

/**
 * Builds the view model that declines an invitation from the inbox, tagged with the origin of
 * the decline flow.
 */
class InboxDeclineInvitationViewModelFactory(
    private val dispatcherProvider: DispatcherProvider,
    private val resources: Resources,
    private val invitationsService: InvitationsService,
    private val origin: String
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (modelClass) {
            InboxDeclineInvitationViewModel::class.java -> InboxDeclineInvitationViewModel(
                ioContext = dispatcherProvider.defaultDispatcher(),
                resources = resources,
                invitationsService = invitationsService,
                origin = origin
            )
            else -> throw IllegalArgumentException("cannot build $modelClass")
        } as T
}
