/*
 * Shows a dialog telling the user they cannot enter a live room, with a description passed in.
 * newInstance stores the room id and description in the arguments bundle. The dialog reads them
 * lazily once the view exists. Fragment lifecycle order matters: onAttach fetches the tracker,
 * onCreate sets the style, and onViewCreated binds the text and button and reports a display
 * event. Only the positive button closes it.
 */
package meltaTo

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import locator.ServiceLocator
import app.fragment.ViewBindingFragment
import app.tracker.EventTracker
import live.audio.analytics.CylaRaPopinListener
import live.audio.analytics.R
import app.ui.binding4.IllustrationScrollBinding as RestrainedRoomCriteriaDialogBinding

class MeltaToRoomLayerDialog : ViewBindingFragment<RestrainedRoomCriteriaDialogBinding>(RestrainedRoomCriteriaDialogBinding::inflate) {

    /**
     * A plain field that is not saved in arguments, so a recreated dialog starts with a null
     * listener and closes without a callback.
     */
    var listener: CylaRaPopinListener? = null
    private lateinit var appTracker: EventTracker
    /**
     * Read first in onViewCreated, which throws IllegalArgumentException if the dialog was built
     * without newInstance.
     */
    private val roomId: String by lazy {
        arguments?.getString(roomIdArgKey) ?: throw IllegalArgumentException("roomId is missing")
    }
    private val description: String by lazy {
        arguments?.getString(descriptionArgKey) ?: throw IllegalArgumentException("description is missing")
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Set here because onAttach runs before onViewCreated, where the lateinit tracker is first
        // used.
        appTracker = ServiceLocator.get(EventTracker::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is set before the dialog window is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.RestrainedRoomDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and taps outside the dialog do not close it, so the button below is the
        // only way out.
        isCancelable = false

        binding.illustrationLayer.apply {
            setDescription(this@MeltaToRoomLayerDialog.description)
            setPositiveButtonListener {
                // The dialog is dismissed first, then the optional listener is told.
                dismiss()
                listener?.onDismiss()
            }
        }

        // Reported on every onViewCreated, so a recreated view reports the display event again.
        appTracker.reportEvent("CylaRa", "CylaRa_LiveRoomUserNoAccess_Display", roomId)
    }

    companion object Factory {
        const val tag = "video_rooms_restrained_room_layer_dialog"
        private const val roomIdArgKey = "room_id_arg_key"
        private const val descriptionArgKey = "description_arg_key"

        fun newInstance(
            roomId: String,
            description: String
        ) = MeltaToRoomLayerDialog().apply {
            // Arguments survive fragment recreation, so these values are still there after a
            // configuration change.
            arguments = bundleOf(roomIdArgKey to roomId, descriptionArgKey to description)
        }
    }
}
