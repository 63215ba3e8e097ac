/*
 * Fetches the id's access state from the provider and shows it. A VideoCallAccessException goes to
 * showError and is not rethrown.
 */
package videocall.menu

import net.jalvivia.android.video.call.menu.toolbar.core.VideoCallAccessException

class VideoCallEntryImpl(
    private val presenter: VideoCallPresenter,
    private val repository: CallAccessProvider,
) : VideoCallEntry {

    override fun open(aboId: String) {
        try {
            presenter.showStatus(repository.get(aboId))
        } catch (error: VideoCallAccessException) {
            presenter.showError(error)
        }
    }
}
