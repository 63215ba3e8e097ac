package video.call.toolbar

import accessview.VideoCallAccess
import android.view.View
import net.jalvivia.android.video.call.menu.toolbar.view.VideoCallAccessLayout

/** Draws [access] and drops any earlier click listener. */
internal fun VideoCallAccessLayout.showAccess(access: VideoCallAccess) {
    bindViewData(access.viewData)
}

/** Draws [access]; [listener] answers taps on the camera (null clears it). */
internal fun VideoCallAccessLayout.setAccess(access: VideoCallAccess, listener: View.OnClickListener?) {
    bindViewData(access.viewData, listener)
}
