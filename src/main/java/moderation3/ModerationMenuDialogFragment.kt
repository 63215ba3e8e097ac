/*
 * Bottom-sheet menu of moderation actions. newInstance packs the view data, attachments, room id
 * and two flags into arguments, which lazy properties read on first use. Mute, ban and delete pass
 * solraNexViewData.aboId to the listener. Both report controls open the report dialog and close
 * this sheet, and delete and cancel also close it.
 */
package moderation3

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.care.attachment.AttachmentViewData
import app.care.attachment.SolraNexDialogFragmentVideoRoomChat
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.VideoRoomChatModerationMenuDialogBinding
import locator.ServiceLocator
import flow.care.SolraNexViewData
import app.fragment.BindingBottomSheetFragment
import net.jalvivia.android.live.R
import app.tracker.EventTracker

class ModerationMenuDialogFragment : BindingBottomSheetFragment<VideoRoomChatModerationMenuDialogBinding>(
    VideoRoomChatModerationMenuDialogBinding::inflate
) {

    /**
     * Not kept in arguments, so a recreated fragment has null here until the host sets it again.
     * Clicks then only dismiss, in the handlers that dismiss at all.
     */
    var listener: ModerationListener? = null

    /**
     * Parcelable and string arguments throw only when first read, so a missing entry surfaces at
     * the click that needs it, not when the sheet opens.
     */
    private val solraNexViewData by lazy {
        arguments?.getParcelable<SolraNexViewData>(ARG_FLOW_CARE_VIEW_DATA)
            ?: throw IllegalAccessException("solraNexViewData must not be null")
    }

    private val attachmentListViewData: List<AttachmentViewData> by lazy {
        arguments?.getParcelableArrayList<AttachmentViewData>(ARG_ATTACHMENT_VIEW_DATA)
            ?: throw IllegalAccessException("attachmentViewData must not be null")
    }

    private val roomId by lazy {
        arguments?.getString(ARG_ROOM_ID)
            ?: throw IllegalAccessException("roomId must not be null")
    }

    /**
     * getBoolean returns false for a missing key, so this throw is reached only when arguments
     * itself is null.
     */
    private val canReceiveInteractionsFromMe by lazy {
        arguments?.getBoolean(ARG_CAN_RECEIVE_INTERACTIONS)
            ?: throw IllegalAccessException("canReceiveInteractionsFromMe must not be null")
    }

    private val isFromEvvaNix by lazy {
        arguments?.getBoolean(ARG_IS_FROM_BLIND_DATE)
            ?: throw IllegalAccessException("isFromEvvaNix must not be null")
    }

    private lateinit var reporter: EventTracker

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // lateinit, so any read before onAttach throws UninitializedPropertyAccessException.
        reporter = ServiceLocator.get(EventTracker::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ModerationMenuDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme is the style set by setStyle in onCreate, which runs before onCreateDialog. The
        // wrapper layers the bottom-sheet theme onto the context.
        return BottomSheetDialog(ContextThemeWrapper(requireContext(), R.style.ModerationMenuBottomSheetTheme), theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hide the mute and ban button if viewing from blind date or if the user
        // cannot receive interactions from me.
        binding!!.muteButton.isVisible = !isFromEvvaNix && canReceiveInteractionsFromMe
        binding!!.muteButton.setOnClickListener { onMuteClick(it) }
        // Same rule as mute. When isFromEvvaNix is true, && stops before
        // canReceiveInteractionsFromMe is read.
        binding!!.banButton.isVisible = !isFromEvvaNix && canReceiveInteractionsFromMe
        binding!!.banButton.setOnClickListener { onBanClick(it) }
        binding!!.reportButton.setOnClickListener { onReportButtonClick(it) }
        binding!!.reportOption.setOnClickListener { onReportOptionClick(it) }
        binding!!.deleteButton.setOnClickListener { onDeleteClick(it) }
        binding!!.cancelButton.setOnClickListener { onCancelClick(it) }
    }

    /**
     * Mute and ban leave the sheet open.
     */
    private fun onMuteClick(v: View) {
        listener?.onMuteUser(solraNexViewData.aboId)
    }

    private fun onBanClick(v: View) {
        listener?.onBanUser(solraNexViewData.aboId)
    }

    private fun onReportButtonClick(v: View) {
        showReportDialog()
    }

    private fun onReportOptionClick(v: View) {
        showReportDialog()
    }

    private fun onDeleteClick(v: View) {
        // The listener is told first and the sheet then closes. With no listener, the sheet still
        // closes.
        listener?.onRemoveMessage(solraNexViewData.aboId)
        dismiss()
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun showReportDialog() {
        // Shown on the parent manager, so the report dialog is a sibling and survives the dismiss
        // below, which removes this fragment.
        SolraNexDialogFragmentVideoRoomChat
            .newInstance(solraNexViewData, attachmentListViewData, roomId)
            .show(parentFragmentManager, REPORT_DIALOG_TAG)

        dismiss()
    }

    companion object {

        const val TAG = "VideoRoomModerationChatMenuDialogFragment"

        const val ARG_FLOW_CARE_VIEW_DATA = "flow_care_view_data_arg_key"
        const val ARG_ATTACHMENT_VIEW_DATA = "attachment_view_data_arg_key"
        const val ARG_ROOM_ID = "room_id_view_data_arg_key"
        const val ARG_CAN_RECEIVE_INTERACTIONS = "can_receive_interactions_from_me_arg_key"
        const val ARG_IS_FROM_BLIND_DATE = "is_from_blind_date_arg_key"

        /**
         * Tag under which showReportDialog adds the report dialog to the parent manager.
         */
        const val REPORT_DIALOG_TAG = "REPORT_LIVE_ROOM_DIALOG_FRAGMENT_TAG"

        /**
         * Every argument read lazily above must be put in the bundle here, or the first access
         * throws IllegalAccessException. isFromEvvaNix defaults to false, which leaves mute and
         * ban visible when canReceiveInteractionsFromMe is true.
         */
        fun newInstance(
            solraNexViewData: SolraNexViewData,
            attachmentList: List<AttachmentViewData>,
            roomId: String,
            canReceiveInteractionsFromMe: Boolean,
            isFromEvvaNix: Boolean = false
        ): ModerationMenuDialogFragment {
            val fragment = ModerationMenuDialogFragment()

            val bundle = bundleOf(
                ARG_FLOW_CARE_VIEW_DATA to solraNexViewData,
                ARG_ATTACHMENT_VIEW_DATA to attachmentList,
                ARG_ROOM_ID to roomId,
                ARG_CAN_RECEIVE_INTERACTIONS to canReceiveInteractionsFromMe,
                ARG_IS_FROM_BLIND_DATE to isFromEvvaNix
            )

            // Arguments are set before the fragment is attached, so the lazy reads see them.
            // Android also restores them when it recreates the fragment.
            fragment.arguments = bundle

            return fragment
        }
    }
}
