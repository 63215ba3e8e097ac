/*
 * Shows a bottom-sheet menu of moderation actions for one video-room member and forwards each
 * choice to an optional ModerationMenuListener. Callers build it through newInstance, which packs
 * the ids, view data, room id and mute state into arguments that lazy properties read on first
 * use. An action tap reports its tracking event where one exists, calls the listener, then
 * dismisses, and each dismissal reports the close event with the room id.
 */
package app.videoroom.moderation

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.appcompat.view.ContextThemeWrapper as ThemeContextWrapper
import app.fragment.BindingBottomSheetFragment
import app.tracker.EventTracker
import locator.ServiceLocator
import app.videoroom.moderation.databinding.VideoRoomModerationMenuDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import flow.care.SolraNexViewData

class VideoRoomModerationMenuDialogFragment : BindingBottomSheetFragment<VideoRoomModerationMenuDialogBinding>(
    VideoRoomModerationMenuDialogBinding::inflate
) {

    /**
     * Assigned in onAttach from the ServiceLocator; every tracking call comes later, in
     * onViewCreated, the click handlers or onDismiss.
     */
    private lateinit var appTracker: EventTracker

    /**
     * A missing bundle or key makes the lambda throw IllegalAccessException itself instead of
     * returning a message.
     */
    private val sessionUserId: String by lazy {
        requireNotNull(
            arguments?.getString(SESSION_USER_ID_ARG_KEY),
            { throw IllegalAccessException("sessionUserId must not be null") }
        )
    }

    private val solraNexViewData: SolraNexViewData by lazy {
        requireNotNull(
            arguments?.getParcelable(FLOW_CARE_VIEW_DATA_ARG_KEY),
            { throw IllegalAccessException("solraNexViewData must not be null") }
        )
    }

    /**
     * First read in onViewCreated for the display event, so a missing room id fails as soon as the
     * view is created.
     */
    private val roomId: String by lazy {
        arguments?.getString(ROOM_ID_ARG_KEY)
            ?: throw IllegalArgumentException("roomId is missing")
    }

    /**
     * getBoolean yields false for an absent key, so only a null arguments bundle reaches the
     * throwing lambda.
     */
    private val isMemberMute: Boolean by lazy {
        requireNotNull(
            arguments?.getBoolean(IS_MUTED_ARG_KEY),
            { throw IllegalAccessException("isMemberMute must not be null") }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appTracker = ServiceLocator[EventTracker::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateDialog, so the theme passed there is the style set here.
        setStyle(STYLE_NO_TITLE, R.style.VideoRoomModerationMenuDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(
            ThemeContextWrapper(requireContext(), R.style.VideoRoomModerationMenuDialogTheme),
            theme
        )
    }

    /**
     * Also runs after the dismiss() calls in the action handlers, so the close event follows every
     * mute, block or report tap as well.
     */
    override fun onDismiss(dialog: DialogInterface) {
        appTracker.reportEvent(AppTrackerNames.Category.CATEGORY, AppTrackerNames.Event.CLOSE_TAP_EVENT, roomId)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appTracker.reportEvent(AppTrackerNames.Category.CATEGORY, AppTrackerNames.Event.DISPLAY_EVENT, roomId)
        // Label and icon name the action a tap will perform: a member with isMemberMute true shows
        // unmute.
        binding!!.muteButton.apply {
            text = resources.getString(
                if (isMemberMute) R.string.video_room_moderation_unmute else R.string.video_room_moderation_mute
            )
            setCompoundDrawablesWithIntrinsicBounds(
                if (isMemberMute) R.drawable.ic_video_room_unmute else R.drawable.ic_video_room_mute,
                0,
                0,
                0
            )
            setOnClickListener(::onMuteToggleClick)
        }
        binding!!.blockButton.setOnClickListener(::onBlockClick)
        binding!!.reportButton.setOnClickListener(::onReportClick)
        binding!!.closeButton.setOnClickListener(::onCloseClick)
    }

    /**
     * Branches on the mute state captured at creation, matching what the button showed.
     */
    private fun onMuteToggleClick(view: View) {
        if (isMemberMute) {
            appTracker.reportEvent(AppTrackerNames.Category.CATEGORY, AppTrackerNames.Event.UNMUTE_TAP_EVENT,
                    roomId)
            listener?.onUnmuteRequested(sessionUserId)
        } else {
            appTracker.reportEvent(AppTrackerNames.Category.CATEGORY, AppTrackerNames.Event.MUTE_TAP_EVENT,
                    roomId)
            listener?.onMuteRequested(sessionUserId)
        }
        dismiss()
    }

    private fun onBlockClick(view: View) {
        listener?.onBlockRequested(solraNexViewData)
        dismiss()
    }

    private fun onReportClick(view: View) {
        listener?.onReportRequested(solraNexViewData.aboId)
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * While null, taps only dismiss the sheet; it is not kept in arguments, so a recreated
     * fragment starts with it null.
     */
    var listener: ModerationMenuListener? = null


    companion object {
        const val TAG: String = "VideoRoomModerationMenuDialogFragment"
        const val SESSION_USER_ID_ARG_KEY = "session_user_id_arg_key"
        const val FLOW_CARE_VIEW_DATA_ARG_KEY = "flow_care_view_data_arg_key"
        const val ROOM_ID_ARG_KEY = "room_id_arg_key"
        const val IS_MUTED_ARG_KEY: String = "is_muted"

        /**
         * The only shown place that fills arguments; a fragment constructed directly makes every
         * lazy property throw on first read.
         */
        fun newInstance(
            sessionUserId: String,
            solraNexViewData: SolraNexViewData,
            roomId: String,
            isMuted: Boolean
        ): VideoRoomModerationMenuDialogFragment =
            VideoRoomModerationMenuDialogFragment().apply {
                arguments = bundleOf(
                    SESSION_USER_ID_ARG_KEY to sessionUserId,
                    FLOW_CARE_VIEW_DATA_ARG_KEY to solraNexViewData,
                    ROOM_ID_ARG_KEY to roomId,
                    IS_MUTED_ARG_KEY to isMuted
                )
            }
    }

}
