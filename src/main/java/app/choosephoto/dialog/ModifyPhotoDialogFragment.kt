/*
 * Bottom sheet for one existing photo. The photo id and a set-as-main flag travel in the fragment
 * arguments. Each tap reports the id to modifyPhotoListener and then dismisses the sheet. The
 * set-as-main row appears only when the flag is true; the other row deletes the photo.
 */
package app.choosephoto.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.fragment.BindingBottomSheetFragment
import design.R
import net.jalvivia.android.photo.databinding.DialogFragmentModifyPhotoBinding

class ModifyPhotoDialogFragment :
    BindingBottomSheetFragment<DialogFragmentModifyPhotoBinding>(DialogFragmentModifyPhotoBinding::inflate) {

    companion object {

        private const val PHOTO_ID_KEY = "PHOTO_ID"
        private const val SETTABLE_AS_MAIN_KEY = "SETTABLE_AS_MAIN"

        /**
         * Create the sheet through this factory so both values live in the arguments Bundle, which
         * survives fragment recreation.
         */
        fun newInstance(photoId: String, settableAsMain: Boolean): ModifyPhotoDialogFragment {
            return ModifyPhotoDialogFragment().apply {
                arguments = bundleOf(
                    PHOTO_ID_KEY to photoId,
                    SETTABLE_AS_MAIN_KEY to settableAsMain
                )
            }
        }
    }

    /**
     * Must be assigned before any row is tapped, or the lateinit access throws.
     */
    lateinit var modifyPhotoListener: ModifyPhotoListener

    /**
     * Read lazily on first use; requireArguments throws if no arguments were set.
     */
    private val photoId: String by lazy { requireArguments().getString(PHOTO_ID_KEY, null) }
    private val settableAsMain by lazy { requireArguments().getBoolean(SETTABLE_AS_MAIN_KEY, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            // GONE rather than INVISIBLE, so the hidden row takes no space.
            setPhotoAsMainTextView.visibility = if (settableAsMain) View.VISIBLE else View.GONE
            setPhotoAsMainTextView.setOnClickListener {
                modifyPhotoListener.onSetAsMain(photoId)
                dismiss()
            }

            firstText.setOnClickListener {
                modifyPhotoListener.onDeletePhoto(photoId)
                dismiss()
            }
        }
    }
}
