/*
 * Callbacks the interactor uses to show an error, the call ending, or report data.
 */
package endcall2

interface EndCallView {

    fun showError(error: Throwable)

    fun showCallEnded()

    fun showReportMember(data: ReportMember)

}
