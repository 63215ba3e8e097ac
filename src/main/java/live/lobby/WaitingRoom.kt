package live.lobby

import androidx.core.view.isVisible
import app.ui.screens.ContentBinding

/**
 * The waiting room's content: shown while the member waits in the lobby for the group to form.
 */
internal fun runWaitingRoom(content: ContentBinding) {
    content.root.isVisible = true
}
