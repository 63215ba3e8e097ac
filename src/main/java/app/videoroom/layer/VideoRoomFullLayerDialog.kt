/*
 * Shows a dialog saying that a room is full, for a room id passed in the fragment arguments.
 * newInstance stores the id. onAttach gets the tracker from the service locator. onViewCreated
 * puts the id into the description, sets up the button and reports a display event. Tapping the
 * button reports a tap event, dismisses the dialog and then tells the optional listener.
 */
package app.videoroom.layer

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.fragment.ViewBindingFragment
import app.tracker.EventTracker
import app.ui.binding4.IllustrationPlainBinding as FullVideoRoomDialogBinding
import locator.ServiceLocator
import live.audio.analytics.CylaRaPopinListener
import live.audio.analytics.R
import net.jalvivia.android.design.layer.IllustrationLayer

class VideoRoomFullLayerDialog :
    ViewBindingFragment<FullVideoRoomDialogBinding>(FullVideoRoomDialogBinding::inflate) {

    private lateinit var appTracker: EventTracker

    // fulfilled from outside
    var listener: CylaRaPopinListener? = null

    /**
     * Read lazily on first use. It throws if the fragment was built without the id, so instances
     * should come from newInstance.
     */
    private val roomId: String by lazy {
        arguments?.getString(
            ROOM_ID_ARG_KEY
        ) ?: throw IllegalArgumentException("roomId is missing")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set here because onAttach runs before onViewCreated, which reports events with this
        // tracker.
        appTracker = ServiceLocator.get(EventTracker::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            R.style.FullRoomDialogTheme,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog can only be closed through the positive button.
        isCancelable = false
        val illustrationLayer: IllustrationLayer = binding!!.illustrationLayer
        illustrationLayer.setPositiveButtonListener {
            appTracker.reportEvent(
                "CylaRa",
                "CylaRa_PopinRoomFullCta_Tap",
                roomId
            )
            dismiss()
            listener?.onDismiss()
        }
        val descriptionText = illustrationLayer.resources.getString(
            R.string.room_full_description
        )
        // The description string needs a format placeholder to take the room id.
        illustrationLayer.setDescription(descriptionText.format(roomId))

        appTracker.reportEvent(
            "CylaRa",
            "CylaRa_PopinRoomFull_Display",
            roomId
        )
    }

    companion object {

        const val ROOM_ID_ARG_KEY = "room_id_arg_key"

        const val DIALOG_TAG = "video_rooms_full_room_layer_dialog"

        fun newInstance(roomId: String) = VideoRoomFullLayerDialog().apply {
            arguments = bundleOf(ROOM_ID_ARG_KEY to roomId)
        }
    }
}
