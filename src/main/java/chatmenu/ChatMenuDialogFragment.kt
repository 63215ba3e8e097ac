package chatmenu

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import net.jalvivia.android.R

/**
 * Tells the member that a chat message was not sent: it held contact data, or (forbiddenWord) a
 * word the chat does not allow.
 */
class ChatMenuDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val forbiddenWord = requireArguments().getBoolean(FORBIDDEN_WORD_KEY)
        return AlertDialog.Builder(requireContext())
            .setMessage(if (forbiddenWord) R.string.blind_date_chat_forbidden_word else R.string.blind_date_chat_forbidden_data)
            .setPositiveButton(android.R.string.ok) { _, _ -> }
            .create()
    }

    companion object {
        private const val FORBIDDEN_WORD_KEY = "FORBIDDEN_WORD_KEY"

        fun newInstance(forbiddenWord: Boolean) = ChatMenuDialogFragment().apply {
            arguments = bundleOf(FORBIDDEN_WORD_KEY to forbiddenWord)
        }
    }
}
