/*
 * Ends the call through the repository, then tells the view to show either the receiver's report
 * data or the call-ended state.
 */
package endcall2

import net.jalvivia.android.call.end.core.EndCallException

class EndCallInteractorImpl(
        private val endCallRepository: EndCallRepository,
        private val reportMemberRepository: ReportMemberRepository,
        private val presenter: EndCallView
) : EndCallInteractor {

    override fun endCall(reportMember: Boolean, receiverId: String, callId: String?) {
        try {
            // A null callId skips ending the call, so only the view is updated.
            if (callId != null) {
                endCallRepository.endCall(callId)
            }
            if (reportMember) {
                presenter.showReportMember(reportMemberRepository.getReportMember(receiverId))
            } else {
                presenter.showCallEnded()
            }
        } catch (error: EndCallException) {
            presenter.showError(error)
        }

    }

}
