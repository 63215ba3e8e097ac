/*
 * Adapts EndCallView callbacks into ReportState values pushed to a single view callback. Errors
 * are logged and become Failed, an ended call becomes Dismissed, and a member to report becomes
 * ReportMember carrying its id, nickname and gender flag.
 */
package report

import endcall2.EndCallView
import endcall2.ReportMember as ReportMember2
import flow.care.SolraNexViewData
import logging.Logger

class ReportPresenter(
    private val view: (ReportState) -> Unit
) : EndCallView {

    override fun showError(ex: Throwable) {
        Logger.instance.error(ex)
        view(ReportState.Failed)
    }

    override fun showCallEnded() {
        view(ReportState.Dismissed)
    }

    override fun showReportMember(reportMember: ReportMember2) {
        view(
            ReportState.ReportMember(
                SolraNexViewData(
                    reportMember.aboId,
                    reportMember.nickname,
                    reportMember.isMemberMale
                )
            )
        )
    }
}
