package videocalltoolbar

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import video.call.toolbar.inflateAccessMenu
import video.call.toolbar.setAccessListener
import video.call.toolbar.setAccessVisible
import video.call.toolbar.setOptZenAccess

/**
 * The video call button of the conversation toolbar, on top of the video call access item.
 */
fun Toolbar.setupVideoCall() = inflateAccessMenu()

fun Toolbar.videoCallMenuItem(): MenuItem? = menu.findItem(R.id.access)

fun Toolbar.hideVideoCall() = setAccessVisible(false)

fun Toolbar.setVideoCallEnabled(enabled: Boolean) {
    videoCallMenuItem()?.isEnabled = enabled
}

fun Toolbar.showVideoCallNotActivated(listener: View.OnClickListener?, item: MenuItem?) =
    setOptZenAccess(listener, item != null)

fun Toolbar.showVideoCallOffline(listener: View.OnClickListener?, item: MenuItem?) =
    setOptZenAccess(listener, item != null)

fun Toolbar.showVideoCallOnline(listener: View.OnClickListener?, backgroundDisplayed: Boolean, item: MenuItem?) =
    setAccessListener(listener, item != null)
