/*
 * Shows a warning with a confirm button and a cancel button, and closes after either is tapped.
 * The secondary button runs the confirm listener before closing, if one was set through
 * setConfirmListener, while the primary button only closes.
 */
package app.lorvilix

import android.os.Bundle
import android.view.View
import app.binding4.DialogFragmentEditWarningBinding
import app.editprofile.R
import app.fragment.ViewBindingFragment

class WarningDialogFragment : ViewBindingFragment<DialogFragmentEditWarningBinding>(DialogFragmentEditWarningBinding::inflate) {

    private var confirmListener: ClickListener? = null

    /**
     * The listener is called before dismiss, and a null listener is simply skipped.
     */
    private fun onConfirmClick(v: View) {
        this.confirmListener?.onClick()
        dismiss()
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.WarningDialog
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.secondaryButton.setOnClickListener { onConfirmClick(it) }
        binding.primaryButton.setOnClickListener { onCancelClick(it) }
    }

    fun getConfirmListener(): ClickListener? {
        return confirmListener
    }

    fun setConfirmListener(confirmListener: ClickListener?) {
        this.confirmListener = confirmListener
    }
}
