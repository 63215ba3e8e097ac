package moderationchat

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.care.attachment.AttachmentViewData
import flow.care.SolraNexViewData
import net.jalvivia.android.R

/**
 * The menu of a chat message's sender: see their profile, report them and, where allowed, block
 * them. Its parent fragment is the listener.
 */
class VideoRoomModerationChatMenuDialogFragment : DialogFragment() {

    private val listener: ModerationChatMenuListener? get() = parentFragment as? ModerationChatMenuListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        @Suppress("DEPRECATION")
        val member = arguments.getParcelable<SolraNexViewData>(MEMBER_KEY)!!
        val actions = listOfNotNull<Int>(
            R.string.moderation_chat_menu_profile,
            R.string.moderation_chat_menu_report,
            R.string.moderation_chat_menu_block.takeIf { arguments.getBoolean(BLOCKING_ENABLED_KEY) },
        )
        return AlertDialog.Builder(requireContext())
            .setItems(actions.map { getString(it) }.toTypedArray()) { _, which ->
                when (actions[which]) {
                    R.string.moderation_chat_menu_profile -> listener?.onUserNameClicked(member.aboId)
                    R.string.moderation_chat_menu_report -> listener?.onDataConfirmed(member)
                    else -> listener?.onBlockRequested(member.aboId)
                }
            }
            .create()
    }

    companion object {
        private const val MEMBER_KEY = "MEMBER_KEY"
        private const val ATTACHMENTS_KEY = "ATTACHMENTS_KEY"
        private const val ROOM_ID_KEY = "ROOM_ID_KEY"
        private const val BLOCKING_ENABLED_KEY = "BLOCKING_ENABLED_KEY"
        private const val FROM_CHAT_KEY = "FROM_CHAT_KEY"

        fun newInstance(
            solraNexViewData: SolraNexViewData,
            attachments: List<AttachmentViewData>,
            roomId: String,
            isUserBlockingEnabled: Boolean,
            fromChat: Boolean,
        ) = VideoRoomModerationChatMenuDialogFragment().apply {
            arguments = bundleOf(
                MEMBER_KEY to solraNexViewData,
                ATTACHMENTS_KEY to ArrayList(attachments),
                ROOM_ID_KEY to roomId,
                BLOCKING_ENABLED_KEY to isUserBlockingEnabled,
                FROM_CHAT_KEY to fromChat,
            )
        }
    }
}
