package app.filter.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.filter.R

/**
 * Shown once the filters are saved with "only members I liked" on: it tells the member that only
 * the members they liked can contact them now. Its one button goes to the listener.
 */
class SaveConfirmDialog : DialogFragment() {

    var listener: SaveConfirmListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.contact_filter_save_confirm_title)
            .setMessage(R.string.contact_filter_save_confirm_message)
            .setPositiveButton(R.string.contact_filter_save_confirm_cta) { _, _ -> listener?.onConfirm() }
            .create()
}
