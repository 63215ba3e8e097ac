package accessview

import net.jalvivia.android.R
import viewdata.VideoCallAccessViewData

/**
 * The states of a toolbar's video call entry (video.call.toolbar.VideoCallToolbarAccess), each
 * drawn as a [VideoCallAccessViewData].
 */
sealed class VideoCallAccess(val viewData: VideoCallAccessViewData) {

    /** Nothing is shown until the access is known. */
    object Initial : VideoCallAccess(VideoCallAccessViewData(backgroundTint = null, cameraTint = null))

    /** The member can be called now. */
    object Enabled : VideoCallAccess(VideoCallAccessViewData(R.color.accent, R.color.button_tint))

    /** The camera alone, greyed when the tap does nothing useful yet. */
    data class Clickable(val clickable: Boolean) : VideoCallAccess(
        VideoCallAccessViewData(
            backgroundTint = null,
            cameraTint = if (clickable) R.color.menu_icon else R.color.text_secondary
        )
    )

    /** The member only takes calls from the members they chose. */
    object OptZen : VideoCallAccess(VideoCallAccessViewData(null, R.color.text_secondary))

    /** Calling needs a subscription. */
    object Pass : VideoCallAccess(VideoCallAccessViewData(R.color.main_yellow, R.color.button_tint))
}
