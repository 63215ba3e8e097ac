/*
 * Same flow as the add-picture sheet, but with its own layout and no dismiss button. Subtitle taps
 * call the parent's primary action, title taps call its secondary action, and the sheet stays
 * open.
 */
package app.choosephoto.dialog

import android.os.Bundle
import android.view.View
import app.fragment.BindingBottomSheetFragment
import design.R
import net.jalvivia.android.photo.databinding.PcDialogFragmentAddPictureMnmBinding

class MnmPhotoDialogFragment :
    BindingBottomSheetFragment<PcDialogFragmentAddPictureMnmBinding>(PcDialogFragmentAddPictureMnmBinding::inflate) {

    val parentListener: PhotoListener?
        get() = parentFragment as? PhotoListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog is built, so the no-title theme applies to it.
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
        }
    }
}
