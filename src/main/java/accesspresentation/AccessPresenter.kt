package accesspresentation

import videocall.menu.CallAccessState
import videocall.menu.VideoCallPresenter

/** Publishes the entry's outcome as an [AccessState] through [view]. */
class AccessPresenter(private val view: (AccessState) -> Unit) : VideoCallPresenter {

    override fun showStatus(status: CallAccessState) {
        view(AccessState.Loaded(status))
    }

    override fun showError(error: Throwable) {
        view(AccessState.Error(error))
    }
}
