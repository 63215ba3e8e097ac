/*
 * Sends a member report off the main thread and returns the outcome as a DeleteState. The injected
 * mapper builds the request body, and the service posts it under the reported member's aboId. The
 * response and the already-blocked flag then choose the state passed to the display callback.
 */
package flow.care.report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import flow.care.ReportViewData
import deletion.DeleteState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.members.Report
import net.jalvivia.android.api.xl.models.apixl.members.ReportMember
import net.jalvivia.android.api.xl.services.MembersService
import app.care.attachment.AttachmentViewData
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class ReportMemberViewModel(
    private val ioContext: CoroutineContext,
    private val service: MembersService,
    private val mapper: (ReportViewData, List<AttachmentViewData>, String) -> Report
) : ViewModel() {

    fun report(
        reportViewData: ReportViewData,
        attachmentList: List<AttachmentViewData>,
        roomId: String,
        display: (DeleteState) -> Unit
    ) {
        viewModelScope.launch {
            // Both the mapping and the network call run in ioContext; only an XlException is
            // turned into Error here.
            val result = withContext(ioContext) {
                try {
                    val report = mapper(reportViewData, attachmentList, roomId)
                    val reportDone = service.postReportMember(reportViewData.aboId, ReportMember(report)).isSuccessful()
                    // A failed post gives Error. A successful post gives Success if the member was
                    // already blocked, otherwise Pending.
                    when {
                        !reportDone -> DeleteState.Error
                        reportViewData.isMemberAlreadyBlocked -> DeleteState.Success
                        else -> DeleteState.Pending
                    }
                } catch (exception: XlException) {
                    Timber.e(exception)
                    DeleteState.Error
                }
            }
            // Runs on the viewModelScope dispatcher after withContext returns.
            display(result)
        }
    }
}
