/*
 * Wires the end-call feature by building repositories over the video call and members services, a
 * report presenter and an interactor that combines them, then exposes the resulting view model.
 * The presenter and the view model get the same LiveData instance, so each state the presenter
 * emits reaches observers of the view model.
 */
package endcall

import androidx.lifecycle.MutableLiveData
import api.endpoints.VideoCallApi
import endcall.repository.EndCallReportMemberRepositoryImpl
import endcall.repository.EndCallRepositoryImpl
import endcall2.EndCallInteractorImpl
import kotlin.coroutines.CoroutineContext
import net.jalvivia.android.api.xl.services.MembersService
import report.ReportPresenter
import report.ReportState

class EndCallFactory(
    private val videoCallService: VideoCallApi,
    private val membersService: MembersService,
    coroutineContext: CoroutineContext
) {
    val viewModel: EndCallViewModel

    init {
        val state = MutableLiveData<ReportState>()
        val dataSource = EndCallRepositoryImpl(videoCallService)
        val memberRepositoryImpl = EndCallReportMemberRepositoryImpl(membersService)
        val presenter = ReportPresenter(ViewModelPoster(state))
        // Inside with, this refers to the presenter, which becomes the interactor's third
        // argument.
        viewModel = with(presenter) {
            EndCallViewModel(
                coroutineContext,
                state,
                EndCallInteractorImpl(dataSource, memberRepositoryImpl, this)
            )
        }
    }

    /**
     * Adapts the LiveData into a plain function; postValue lets the presenter emit from a
     * background thread.
     */
    private class ViewModelPoster(
        private val liveData: MutableLiveData<ReportState>
    ) : (ReportState) -> Unit {
        override fun invoke(state: ReportState) = this.post(state)
        private fun post(state: ReportState) {
            liveData.postValue(state)
        }
    }
}
