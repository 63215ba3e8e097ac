/*
 * Toolbar extensions that inflate the audio-call menu and drive its access menu item. Each bind
 * call pushes a StatusLabel and a click listener into the layout inside that item's action view,
 * then sets the item's visibility. inflateMenu must run first, because setAccessVisible
 * dereferences the found item without a null check, while isAccessVisible falls back to false when
 * the item is missing.
 */
package app.audiocall.toolbar

import android.view.View
import androidx.appcompat.widget.Toolbar
import app.status.label.StatusLabel
import net.jalvivia.android.audio.call.menu.toolbar.view.AudioCallAccessLayout

fun Toolbar.inflateMenu() {
    inflateMenu(R.menu.toolbar_audio_call)
}

fun Toolbar.setAccessVisible(visible: Boolean) {
    menu.findItem(R.id.audio_call_access_menu_item).isVisible = visible
}

fun Toolbar.isAccessVisible() = menu.findItem(R.id.audio_call_access_menu_item)?.isVisible ?: false

/**
 * Null when the item, its action view or the layout is absent; the bind calls then skip the label,
 * but setAccessVisible still runs on the item.
 */
private fun Toolbar.findAccessLayout(): AudioCallAccessLayout? {
    return menu.findItem(R.id.audio_call_access_menu_item)
        ?.actionView
        ?.findViewById(R.id.audio_call_access_layout)
}

fun Toolbar.bindAccessLoading(clickListener: View.OnClickListener? = null, visible: Boolean = true) {
    findAccessLayout()?.bindViewData(StatusLabel.Loading, clickListener)
    setAccessVisible(visible)
}

fun Toolbar.bindAccessPending(
    clickListener: View.OnClickListener?,
    visible: Boolean = true
) {
    findAccessLayout()?.bindViewData(StatusLabel.Pending, clickListener)
    setAccessVisible(visible)
}

fun Toolbar.bindAccessFailed(clickListener: View.OnClickListener?, visible: Boolean = true) {
    findAccessLayout()?.bindViewData(StatusLabel.Failed, clickListener)
    setAccessVisible(visible)
}

fun Toolbar.bindAccessWithLimit(
    clickListener: View.OnClickListener?,
    backgroundDisplayed: Boolean = true,
    visible: Boolean = true
) {
    findAccessLayout()?.bindViewData(
        StatusLabel.Enabled(backgroundDisplayed),
        clickListener
    )
    setAccessVisible(visible)
}

/**
 * Unlike the bind calls, this leaves the item's visibility unchanged and passes no click listener.
 */
fun Toolbar.resetAccess() {
    findAccessLayout()?.bindViewData(StatusLabel.Empty)
}
