/*
 * Shows a dialog that cannot be cancelled. Its illustration layer displays the moderator title and
 * message joined by a blank line, and its positive button dismisses it.
 */
package video.room.moderator

import android.os.Bundle
import android.view.View
import app.fragment.ViewBindingFragment
import video.room.moderation.R
import app.ui.binding4.IllustrationBannerBinding as VideoRoomModeratorDialogBinding

class VideoRoomModeratorDialogFragment: ViewBindingFragment<VideoRoomModeratorDialogBinding>(VideoRoomModeratorDialogBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is created, or it does not apply.
        setStyle(STYLE_NO_TITLE, R.style.VideoRoomModeratorDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches no longer close the dialog, so the positive button
        // listener below is what dismisses it.
        isCancelable = false

        val description = with(resources) {
            getString(R.string.video_room_moderator_title) + DESCRIPTION_SEPARATOR + getString(R.string.video_room_moderator_message)
        }

        // Assumes the binding exists once the view is created; the !! throws if it is null.
        binding!!.illustrationLayer.apply {
            setDescription(description)
            setPositiveButtonListener {
                dismiss()
            }
        }
    }

    companion object {

        const val TAG = "VideoRoomModeratorDialogFragment"
        /**
         * Two newlines put one empty line between the title and the message.
         */
        const val DESCRIPTION_SEPARATOR = "\n\n"

        fun newInstance(): VideoRoomModeratorDialogFragment {
            return VideoRoomModeratorDialogFragment()
        }
    }
}
