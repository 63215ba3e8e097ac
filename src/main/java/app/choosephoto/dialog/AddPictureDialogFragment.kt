/*
 * Bottom sheet with two picture actions. Tapping the subtitle calls the host fragment's primary
 * action and tapping the title calls its secondary action. Neither tap closes the sheet; only the
 * action button dismisses it.
 */
package app.choosephoto.dialog

import android.os.Bundle
import android.view.View
import app.fragment.BindingBottomSheetFragment
import design.R
import net.jalvivia.android.photo.databinding.PcDialogFragmentAddPictureBinding

class AddPictureDialogFragment :
    BindingBottomSheetFragment<PcDialogFragmentAddPictureBinding>(PcDialogFragmentAddPictureBinding::inflate) {

    /**
     * Resolved again on every tap. It is null when there is no parent fragment or the parent isn't
     * a PhotoListener, and then the tap does nothing.
     */
    val parentListener: PhotoListener?
        get() = parentFragment as? PhotoListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            subtitleText.setOnClickListener {
                parentListener?.onPrimaryAction()
            }
            titleText.setOnClickListener {
                parentListener?.onSecondaryAction()
            }
            actionButton.setOnClickListener {
                dismiss()
            }
        }
    }
}
