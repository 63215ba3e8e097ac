/*
 * Shows a full-screen, non-cancelable error popin whose texts, room id and tracking category come
 * from arguments set by newInstance. The tracker is fetched in onAttach, before onViewCreated
 * reports a display event; the button reports a tap, dismisses the dialog, then notifies the
 * optional listener.
 */
package app.videoroom.error

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import locator.ServiceLocator
import net.jalvivia.android.core.dependency.get
import app.fragment.ViewBindingFragment
import app.tracker.EventTracker
import app.ui.binding4.IllustrationLayerBinding as ErrorVideoRoomDialogBinding
import live.audio.analytics.CylaRaPopinListener
import live.audio.analytics.R

class VideoRoomErrorLayerDialog : ViewBindingFragment<ErrorVideoRoomDialogBinding>(ErrorVideoRoomDialogBinding::inflate) {
    /**
     * Read lazily on first use; a missing arguments bundle or key throws IllegalArgumentException.
     */
    private val roomId: String by lazy {
        arguments?.getString(
            ROOM_ID_ARG_KEY
        ) ?: throw IllegalArgumentException("roomId is missing")
    }

    private val trackingCategory: String by lazy {
        arguments?.getString(
            TRACKING_CATEGORY_ARG_KEY
        ) ?: throw IllegalArgumentException("trackingCategory is missing")
    }

    /**
     * Resource ids come from the bundle newInstance fills and are first read in onViewCreated.
     */
    private val titleResId: Int by lazy {
        arguments?.getInt(TITLE_RES_ID_ARG_KEY) ?: throw IllegalArgumentException("titleResId is missing")
    }

    private val descriptionResId: Int by lazy {
        arguments?.getInt(
            DESCRIPTION_RES_ID_ARG_KEY
        ) ?: throw IllegalArgumentException("descriptionResId is missing")
    }

    private val ctaResId: Int by lazy {
        arguments?.getInt(CTA_RES_ID_ARG_KEY) ?: throw IllegalArgumentException("ctaResId is missing")
    }

    /**
     * May be null, in which case the tap only tracks and dismisses.
     */
    var listener: CylaRaPopinListener? = null

    /**
     * Set in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var appTracker: EventTracker

    override fun onAttach(context: Context) {
        super.onAttach(context)

        appTracker = ServiceLocator.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the no-title fullscreen theme in onCreate, before the view is created.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_FullscreenDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back press and outside touches no longer close the dialog, leaving the button to dismiss
        // it.
        isCancelable = false

        binding.illustrationLayer.run {
            setTitle(titleResId)
            setDescription(descriptionResId)
            setPositiveButtonLabel(ctaResId)
            setPositiveButtonListener {
                // The tap is tracked first, then the dialog is dismissed, then the listener is
                // called.
                appTracker.reportEvent(trackingCategory, "CylaRa_PopinTechIssueCta_Tap", roomId)

                dismiss()

                listener?.onDismiss()
            }
        }

        // Runs on every view creation, so a recreated view reports the display again.
        appTracker.reportEvent(trackingCategory, "CylaRa_PopinTechIssue_Display", roomId)
    }

    companion object {
        const val TAG = "video_rooms_error_layer_dialog"

        const val ROOM_ID_ARG_KEY = "room_id_arg_key"
        const val TRACKING_CATEGORY_ARG_KEY = "tracking_category_arg_key"
        const val TITLE_RES_ID_ARG_KEY = "title_res_id_arg_key"
        const val DESCRIPTION_RES_ID_ARG_KEY = "description_res_id_arg_key"
        const val CTA_RES_ID_ARG_KEY = "cta_res_id_arg_key"

        /**
         * Stores all five values in the arguments bundle under the keys the lazy properties read
         * back.
         */
        fun newInstance(
            roomId: String,
            trackingCategory: String,
            @StringRes titleResId: Int,
            @StringRes descriptionResId: Int,
            @StringRes ctaResId: Int
        ) = VideoRoomErrorLayerDialog().apply {
            arguments = bundleOf(
                ROOM_ID_ARG_KEY to roomId,
                TRACKING_CATEGORY_ARG_KEY to trackingCategory,
                TITLE_RES_ID_ARG_KEY to titleResId,
                DESCRIPTION_RES_ID_ARG_KEY to descriptionResId,
                CTA_RES_ID_ARG_KEY to ctaResId
            )
        }
    }
}
