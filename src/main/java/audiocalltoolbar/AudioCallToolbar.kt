package audiocalltoolbar

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.audiocall.toolbar.bindAccessFailed
import app.audiocall.toolbar.bindAccessPending
import app.audiocall.toolbar.bindAccessWithLimit
import app.audiocall.toolbar.inflateMenu
import app.audiocall.toolbar.setAccessVisible

/**
 * The audio call button of the conversation toolbar, on top of the audio call access item.
 */
fun Toolbar.setupAudioCall() = inflateMenu()

fun Toolbar.audioCallMenuItem(): MenuItem? = menu.findItem(R.id.audio_call_access_menu_item)

fun Toolbar.hideAudioCall() = setAccessVisible(false)

fun Toolbar.setAudioCallEnabled(enabled: Boolean) {
    audioCallMenuItem()?.isEnabled = enabled
}

fun Toolbar.showAudioCallNotActivated(listener: View.OnClickListener?, item: MenuItem?) =
    bindAccessPending(listener, item != null)

fun Toolbar.showAudioCallOffline(listener: View.OnClickListener?, item: MenuItem?) =
    bindAccessFailed(listener, item != null)

fun Toolbar.showAudioCallOnline(listener: View.OnClickListener?, backgroundDisplayed: Boolean, item: MenuItem?) =
    bindAccessWithLimit(listener, backgroundDisplayed, item != null)
