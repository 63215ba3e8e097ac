/*
 * Toolbar extensions that inflate the video-call access menu and set its action layout's state,
 * listener and visibility. The setters skip the layout silently when findAccessLayout returns
 * null. They then call setAccessVisible, which needs the menu item to exist, so inflateAccessMenu
 * must run first.
 */
package video.call.toolbar

import accessview.VideoCallAccess
import android.view.View
import androidx.appcompat.widget.Toolbar
import net.jalvivia.android.video.call.menu.toolbar.view.VideoCallAccessLayout

/**
 * findItem is not null-checked here, so the menu must already hold R.id.access, e.g. after
 * inflateAccessMenu.
 */
internal fun Toolbar.setAccessVisible(visible: Boolean) {
    menu.findItem(R.id.access).isVisible = visible
}


/**
 * Only the displayed access state is reset here. Listener and visibility are left as they were.
 */
internal fun Toolbar.resetAccessLayout() {
    findAccessLayout()?.showAccess(VideoCallAccess.Initial)
}

internal fun Toolbar.setAccessListener(
    onClickListener: View.OnClickListener? = null,
    visible: Boolean = true
) {
    findAccessLayout()?.setAccess(VideoCallAccess.Enabled, onClickListener)
    setAccessVisible(visible)
}

/**
 * The clickable flag goes into the Clickable state, and the listener is passed on either way.
 */
internal fun Toolbar.setClickableAccess(
    clickListener: View.OnClickListener,
    clickable: Boolean = true,
    visible: Boolean = true
) {
    findAccessLayout()?.setAccess(VideoCallAccess.Clickable(clickable), clickListener)
    setAccessVisible(visible)
}

internal fun Toolbar.setOptZenAccess(
    onClickListener: View.OnClickListener?,
    visible: Boolean = true
) {
    findAccessLayout()?.setAccess(VideoCallAccess.OptZen, onClickListener)
    setAccessVisible(visible)
}

internal fun Toolbar.setPassAccess(clickListener: View.OnClickListener, visible: Boolean = true) {
    findAccessLayout()?.setAccess(VideoCallAccess.Pass, clickListener)
    setAccessVisible(visible)
}

internal fun Toolbar.inflateAccessMenu() {
    inflateMenu(R.menu.video_call_access)
}

/**
 * Like setAccessVisible, this fails if the menu has no R.id.access item.
 */
internal fun Toolbar.isAccessVisible(): Boolean =
    menu.findItem(R.id.access).isVisible

/**
 * Returns null if the item, its action view or the actionLayout child is missing.
 */
private fun Toolbar.findAccessLayout(): VideoCallAccessLayout? =
    menu.findItem(R.id.access)
        ?.actionView
        ?.findViewById(R.id.actionLayout)
