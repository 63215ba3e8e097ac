package app.choosephoto.notice

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Warns that the photo about to be deleted is the one that verifies the profile; confirming asks
 * the listener to delete it anyway.
 */
class ProfileNoticeFragment(private val photoId: String) : DialogFragment() {

    private var listener: ProfileNoticeListener? = null

    fun setListener(listener: ProfileNoticeListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.photo_verified_delete_title)
            .setMessage(R.string.photo_verified_delete_message)
            .setPositiveButton(R.string.photo_verified_delete_confirm) { _, _ ->
                listener?.onDeleteRequested(photoId)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
}
