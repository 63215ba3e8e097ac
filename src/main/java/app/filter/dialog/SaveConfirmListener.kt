package app.filter.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * The confirmation's button: it closes the dialog. The filter screen has already been left after
 * the save, so nothing else follows.
 */
class SaveConfirmListener(private val dialog: DialogFragment, private val screen: Fragment) {

    fun onConfirm() {
        if (dialog.isAdded) dialog.dismiss()
    }
}
