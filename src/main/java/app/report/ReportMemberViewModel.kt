/*
 * Posts a member report to the members service and hands the outcome to a callback as a
 * DeleteState. report maps the request into a Report with the injected mapper and makes the call
 * inside ioContext. It then returns to the view model scope's dispatcher to invoke display, so the
 * callback is called only after withContext completes.
 */
package app.report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import flow.care.ReportRequest
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.members.Report
import net.jalvivia.android.api.xl.models.apixl.members.ReportMember
import net.jalvivia.android.api.xl.services.MembersService
import deletion.DeleteState

class ReportMemberViewModel(
    private val ioContext: CoroutineContext,
    private val service: MembersService,
    private val mapper: (ReportRequest) -> (Report)
) : ViewModel() {

    fun report(
        reportViewData: ReportRequest,
        display: (DeleteState) -> Unit
    ) {
        viewModelScope.launch {
            val result = withContext(ioContext) {
                try {
                    // A successful post yields Success if the member was already blocked and
                    // Pending otherwise. An unsuccessful response or an XlException yields Error.
                    // Other exceptions are not caught here.
                    if (!service.postReportMember(
                            reportViewData.aboId,
                            ReportMember(mapper(reportViewData))
                        ).isSuccessful) {
                        DeleteState.Error
                    } else {
                        if (reportViewData.isMemberAlreadyBlocked) {
                            DeleteState.Success
                        } else {
                            DeleteState.Pending
                        }
                    }
                } catch (e: XlException) {
                    Logger.error(e)
                    DeleteState.Error
                }
            }
            display(result)
        }
    }
}
