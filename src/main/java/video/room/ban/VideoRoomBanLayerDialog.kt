/*
 * Shows a non-cancelable dialog whose title, description, room id and tracking category come from
 * the arguments written by newInstance. The event tracker is fetched in onAttach, so it exists
 * before onViewCreated reports the display event. Tapping the positive button reports a tap event,
 * dismisses the dialog and then notifies the optional listener.
 */
package video.room.ban

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.fragment.ViewBindingFragment
import app.tracker.EventTracker
import app.ui.binding4.IconScrollBinding as BanVideoRoomDialogBinding
import locator.ServiceLocator
import net.jalvivia.android.core.dependency.get
import live.audio.analytics.CylaRaPopinListener
import live.audio.analytics.R

class VideoRoomBanLayerDialog : ViewBindingFragment<BanVideoRoomDialogBinding>(BanVideoRoomDialogBinding::inflate) {

    companion object {

        const val TAG = "video_rooms_ban_layer_dialog"

        const val ROOM_ID_ARG_KEY = "room_id_arg_key"
        const val TRACKING_CATEGORY_ARG_KEY = "tracking_category_arg_key"
        const val TITLE_RES_ID_ARG_KEY = "title_res_id_arg_key"
        const val DESCRIPTION_RES_ID_ARG_KEY = "description_res_id_arg_key"

        fun newInstance(
            roomId: String,
            trackingCategory: String,
            @StringRes titleResId: Int,
            @StringRes descriptionResId: Int
        ) = VideoRoomBanLayerDialog().apply {
            arguments = bundleOf(
                ROOM_ID_ARG_KEY to roomId,
                TRACKING_CATEGORY_ARG_KEY to trackingCategory,
                TITLE_RES_ID_ARG_KEY to titleResId,
                DESCRIPTION_RES_ID_ARG_KEY to descriptionResId
            )
        }
    }

    /**
     * Read lazily, so a missing value raises IllegalArgumentException on first use in
     * onViewCreated rather than when the fragment is constructed.
     */
    private val roomId: String by lazy {
        arguments?.getString(ROOM_ID_ARG_KEY) ?: throw IllegalArgumentException("roomId is missing")
    }

    private val trackingCategory: String by lazy {
        arguments?.getString(TRACKING_CATEGORY_ARG_KEY)
            ?: throw IllegalArgumentException("trackingCategory is missing")
    }

    @get:StringRes
    private val titleResId: Int by lazy {
        arguments?.getInt(TITLE_RES_ID_ARG_KEY)
            ?: throw IllegalArgumentException("titleResId is missing")
    }

    @get:StringRes
    private val descriptionResId: Int by lazy {
        arguments?.getInt(DESCRIPTION_RES_ID_ARG_KEY)
            ?: throw IllegalArgumentException("descriptionResId is missing")
    }

    private lateinit var appTracker: EventTracker

    /**
     * Set by the host. If it is never assigned, a tap only tracks the event and dismisses the
     * dialog.
     */
    var listener: CylaRaPopinListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appTracker = ServiceLocator.get<EventTracker>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is in place before the dialog window is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.VideoRoomBanLayerDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so closing goes through the
        // positive button.
        isCancelable = false
        with(binding!!.iconLayer) {
            setTitle(titleResId)
            setDescription(descriptionResId)
            // Tracking runs first and the listener is called last, after dismiss has been
            // requested.
            setPositiveButtonListener {
                appTracker.reportEvent(trackingCategory, "CylaRa_PopinNoAccessCta_Tap", roomId)
                dismiss()
                listener?.onDismiss()
            }
        }
        // This runs on every view creation, so a recreated view, for example after a rotation,
        // reports the display event again.
        appTracker.reportEvent(trackingCategory, "CylaRa_PopinNoAccess_Display", roomId)
    }
}
