/*
 * Shows a non-cancelable dialog whose title, description, room id and two tracking actions arrive
 * as fragment arguments. The factory packs them into the bundle, and lazy properties read them
 * back on first use. The tracker is fetched in onAttach. onViewCreated then fills the layer, wires
 * each button to dismiss and notify its optional listener, and reports the display event.
 */
package video.room.layers

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.ui.binding4.IllustrationScrollBinding as RestrainedRoomNoSubscribedUserDialogBinding
import locator.ServiceLocator
import app.fragment.ViewBindingFragment
import app.tracker.EventTracker
import live.audio.analytics.CylaRaPopinListener
import videoroom.R

class NoSubscribedUsersDialog :
    ViewBindingFragment<RestrainedRoomNoSubscribedUserDialogBinding>(RestrainedRoomNoSubscribedUserDialogBinding::inflate) {
    /**
     * newInstance and the lazy readers share these keys; a mismatch makes reading throw.
     */
    companion object Factory {
        const val DIALOG_TAG = "video_rooms_no_subscribed_users_layer_dialog"

        const val ROOM_ID_KEY = "room_id_arg_key"
        const val TITLE_KEY = "title_arg_key"
        const val DESCRIPTION_KEY = "description_arg_key"
        const val TRACKING_ACTION_DISPLAY_KEY = "tracking_action_display_arg_key"
        const val TRACKING_ACTION_CLICK_KEY = "tracking_action_click_arg_key"

        fun newInstance(
            roomId: String,
            title: String,
            description: String,
            trackingActionDisplay: String,
            trackingActionClick: String,
        ) =
            NoSubscribedUsersDialog().also {
                // Stored as arguments, which the framework restores on recreation; every key read
                // below is set here.
                it.arguments = bundleOf(
                    ROOM_ID_KEY to roomId,
                    TITLE_KEY to title,
                    DESCRIPTION_KEY to description,
                    TRACKING_ACTION_DISPLAY_KEY to trackingActionDisplay,
                    TRACKING_ACTION_CLICK_KEY to trackingActionClick,
                )
            }
    }

    /**
     * Both listeners are plain fields, not arguments; when one is null, its button only dismisses.
     */
    var layerListener: CylaRaPopinListener? = null
    var confirmListener: ConfirmListener? = null

    /**
     * Set in onAttach; any use before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var appTracker: EventTracker

    /**
     * Resolved on first access, in onViewCreated; a fragment built without newInstance fails here
     * with IllegalArgumentException.
     */
    private val roomId: String by lazy {
        arguments?.getString(ROOM_ID_KEY) ?: throw IllegalArgumentException("roomId is missing")
    }
    private val title: String by lazy {
        arguments?.getString(TITLE_KEY) ?: throw IllegalArgumentException("title is missing")
    }
    private val description: String by lazy {
        arguments?.getString(DESCRIPTION_KEY) ?: throw IllegalArgumentException("description is missing")
    }
    private val trackingActionDisplay: String by lazy {
        arguments?.getString(TRACKING_ACTION_DISPLAY_KEY) ?: throw IllegalArgumentException("trackingActionDisplay is missing")
    }
    private val trackingActionClick: String by lazy {
        arguments?.getString(TRACKING_ACTION_CLICK_KEY) ?: throw IllegalArgumentException("trackingActionClick is missing")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appTracker = ServiceLocator.get(EventTracker::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.LayerDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and outside taps no longer close the dialog, so only the two buttons dismiss
        // it.
        isCancelable = false

        binding!!.illustrationLayer.apply {
            setTitle(title)
            setDescription(description)
            setPositiveButtonListener {
                appTracker.reportEvent(
                    "CylaRa",
                    trackingActionClick,
                    roomId,
                )

                // Dismissal happens before onConfirm, so the listener runs while the dialog is
                // already going away.
                dismiss()
                confirmListener?.onConfirm()
            }
            setCloseListener {
                dismiss()
                // Closing notifies layerListener, not confirmListener; no click event is tracked
                // on this path.
                layerListener?.onDismiss()
            }
        }

        // Reported every time the view is created, so a recreated view reports display again.
        appTracker.reportEvent(
            "CylaRa",
            trackingActionDisplay,
            roomId,
        )
    }
}
