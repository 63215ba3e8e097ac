package viewdata

import androidx.annotation.ColorRes

/**
 * What the video call entry of a toolbar shows: each part is drawn with its colour, a null colour
 * hides that part (net.jalvivia.android.video.call.menu.toolbar.view.VideoCallAccessLayout).
 */
data class VideoCallAccessViewData(
    @ColorRes val backgroundTint: Int?,
    @ColorRes val cameraTint: Int?
)
