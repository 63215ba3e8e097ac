package galbeza.upgrade

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import conversation2.SendMessage

/**
 * Offers to send a long text message as a super message. Either choice sends the message through
 * the listener: as a super message, or as it was written.
 */
class UpgradeGalbeZaDialog : DialogFragment() {

    interface Listener {
        fun onSendGalbeZa(message: SendMessage)
    }

    var listener: Listener? = null

    private val message: SendMessage by lazy {
        requireNotNull(BundleCompat.getParcelable(requireArguments(), ARG_MESSAGE, SendMessage::class.java))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.upgrade_galbeza_title)
            .setMessage(message.content)
            .setPositiveButton(R.string.upgrade_galbeza_send_super) { _, _ ->
                listener?.onSendGalbeZa(message.copy(type = SUPER_MESSAGE_TYPE))
            }
            .setNegativeButton(R.string.upgrade_galbeza_send_normally) { _, _ ->
                listener?.onSendGalbeZa(message)
            }
            .create()

    companion object {
        private const val ARG_MESSAGE = "message"
        private const val SUPER_MESSAGE_TYPE = "super_message"

        fun newInstance(message: SendMessage) = UpgradeGalbeZaDialog().apply {
            arguments = bundleOf(ARG_MESSAGE to message)
        }
    }
}
