package inbox.callmessage

import account.AccountGateway
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import api.endpoints.VideoCallApi
import app.call3.CallPresenter
import app.call3.CallRepository
import callmessage.CallMessageRepositoryImpl
import inbox.call.CallMessageFormatter
import inbox.call.CallMessageState
import inbox.view.DurationFormatter
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.inboxplugin.call.core.CallMessageException

/**
 * Builds what a call message cell reads: the call summary of a room, shown through the formatter
 * into [state].
 */
class CallMessageProvider(
    videoCallApi: VideoCallApi,
    membersService: MembersService,
    durationFormatter: DurationFormatter,
    resources: Resources,
    accountGateway: AccountGateway
) {
    val state = MutableLiveData<CallMessageState>()

    val interactor = CallMessageInteractor(
        CallMessageRepositoryImpl(videoCallApi, membersService, accountGateway),
        CallMessageFormatter({ state.postValue(it) }, durationFormatter, resources)
    )
}

/** Reads one call's summary and hands it, or its failure, to the presenter. */
class CallMessageInteractor(private val repository: CallRepository, private val presenter: CallPresenter) {
    fun loadCallMessage(roomId: String) {
        try {
            presenter.showCall(repository.fetchCallMessage(roomId))
        } catch (e: CallMessageException) {
            presenter.showError(e)
        }
    }
}
