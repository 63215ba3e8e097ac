/*
 * Bottom sheet with three buttons. Add-picture and skip are forwarded to the hosting activity
 * through PictureDialogListener, and close only dismisses the sheet.
 */
package jalvinix

import android.os.Bundle
import android.view.View
import design.R
import app.fragment.BindingBottomSheetFragment
import net.jalvivia.android.photo.mandatory.add.picture.databinding.DialogFragmentAddPictureBinding

class AddPictureDialogFragment :
    BindingBottomSheetFragment<DialogFragmentAddPictureBinding>(
        DialogFragmentAddPictureBinding::inflate
    ) {

    /**
     * Looked up on each click. It is null when there is no activity or the activity does not
     * implement the interface, and the click then does nothing.
     */
    private val listener: PictureDialogListener?
        get() = activity as? PictureDialogListener

    private fun onAddClicked(view: View) {
        listener?.onAddPictureRequested()
    }

    private fun onCameraClicked(view: View) {
        listener?.onCameraRequested()
    }

    /**
     * Close only dismisses; unlike the camera button, the listener hears nothing.
     */
    private fun onCloseClicked(view: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if binding is null. By onViewCreated the view has been inflated.
        with(binding!!) {
            addPictureButton.setOnClickListener { onAddClicked(it) }
            // The skip button sends the camera request, not a skip event.
            skipButton.setOnClickListener { onCameraClicked(it) }
            closeButton.setOnClickListener { onCloseClicked(it) }
        }
    }
}
