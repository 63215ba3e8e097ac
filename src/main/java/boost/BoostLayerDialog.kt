package boost

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Tells the member how many notifications their ended boost brought.
 */
class BoostLayerDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val count = requireArguments().getInt(ARG_NOTIFICATIONS)
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.boost_layer_title)
            .setMessage(resources.getQuantityString(R.plurals.boost_layer_notifications, count, count))
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    companion object {
        private const val ARG_NOTIFICATIONS = "notifications"

        fun newInstance(notifications: Int) = BoostLayerDialog().apply {
            arguments = bundleOf(ARG_NOTIFICATIONS to notifications)
        }
    }
}
