package session

import android.os.Bundle
import net.jalvivia.android.app.screen.activities.base.BaseActivity
import popup.PopupManager

/**
 * Shows the logged-in host's popups once per visit of the app: they are pending from a fresh
 * start and again after the host was stopped (the app left), and the next start shows them. A
 * start on discover (the host opened with no deep link, or a discover one, whose `layer` parameter
 * names a layer) shows the layers (LayerManager); a start on another link shows the main popups,
 * whose rules keep to discover.
 */
class SessionHandler(activity: BaseActivity, private val popupManager: PopupManager) {

    private var pending = true
    private var isDiscoverLink = true

    fun onCreate(savedInstanceState: Bundle?, isDiscoverLink: Boolean) {
        this.isDiscoverLink = isDiscoverLink
        pending = savedInstanceState?.getBoolean(PENDING_KEY, true) ?: true
        popupManager.setPending(pending)
    }

    fun onStart() {
        if (isDiscoverLink) popupManager.showBoostIfPending() else popupManager.showMainIfPending()
        popupManager.clearPending()
        pending = false
    }

    fun onStop() {
        pending = true
        popupManager.setPending(true)
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(PENDING_KEY, pending)
    }

    private companion object {
        const val PENDING_KEY = "session_handler_popups_pending"
    }
}
