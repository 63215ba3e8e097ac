/*
 * Shows a dialog asking for the second audio permission, laid out like the first one but with its
 * own strings. Confirming calls the optional listener and then dismisses, and cancelling only
 * dismisses. Without a listener, confirming just closes the dialog.
 */
package app.audio.dialog

import android.os.Bundle
import android.view.View
import app.R
import app.brand.BrandResources
import app.fragment.ViewBindingFragment
import net.jalvivia.android.profile.edition.audio.databinding.DialogFragmentPermissionsBinding

class SecondPermissionDialog(
    private val brandResources: BrandResources
) : ViewBindingFragment<DialogFragmentPermissionsBinding>(
    DialogFragmentPermissionsBinding::inflate
) {

    var listener: ConfirmListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AudioDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The brand name is the single format argument for the second-permission subtitle pattern.
        binding.messageText.text = getString(R.string.audio_second_permission_subtitle).format(brandResources.name)
        binding.secondButton.text = getString(R.string.audio_second_permission_confirm)
        // Confirm is wired to secondButton and cancel to firstButton, and both texts come from
        // code.
        binding.secondButton.setOnClickListener(::onConfirmClicked)
        binding.firstButton.text = getString(R.string.audio_second_permission_cancel)
        binding.firstButton.setOnClickListener(::onCancelClicked)
    }

    private fun onConfirmClicked(view: View) {
        // The listener is notified first, and the dialog is dismissed afterwards.
        listener?.onConfirm()
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

}
