/*
 * Display side that receives either the resolved access state or the failure.
 */
package videocall.menu

interface VideoCallPresenter{
    fun showStatus(status: CallAccessState)
    fun showError(error: Throwable)
}
