/*
 * A bottom sheet that offers a primary action and, when its option allows, a delete-answer action.
 * newInstance stores the sealed option in the arguments, and onViewCreated reads it back to show
 * or hide the delete view and wire both clicks. Each click calls the matching ChoiceActionListener
 * method and then dismisses the sheet. The listener is kept only in a field set by the caller, so
 * while it is null a click just dismisses.
 */
package app.lorvilix

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import app.R
import app.binding4.DialogFragmentModifyAnswerBinding
import app.fragment.BindingBottomSheetFragment
import kotlinx.parcelize.Parcelize

class ModifyRefListDialogFragment : BindingBottomSheetFragment<DialogFragmentModifyAnswerBinding>(DialogFragmentModifyAnswerBinding::inflate) {

    @JvmField
    var modifyRefListListener: ChoiceActionListener? = null

    sealed class ModifyRefListOption : Parcelable {
        @Parcelize
        object WithDeleteAnswerOption : ModifyRefListOption()

        @Parcelize
        object WithoutDeleteAnswerOption : ModifyRefListOption()
    }

    /**
     * Read from the arguments on every access; throws if no option was stored, so instances should
     * come from newInstance.
     */
    val options: ModifyRefListOption
        get() = requireArguments().getParcelable(ARG_OPTIONS_KEY)
            ?: throw IllegalArgumentException("Required value was null.")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ModifyRefListDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The subtitle view acts as the primary button here.
        binding!!.subtitleView.setOnClickListener(::onPrimaryButtonClicked)
        binding!!.deleteAnswerTextView.setOnClickListener(::onSecondaryButtonClicked)
        // The delete action is only offered when the options ask for it
        binding!!.deleteAnswerTextView.visibility = when (options) {
            is ModifyRefListOption.WithDeleteAnswerOption -> View.VISIBLE
            is ModifyRefListOption.WithoutDeleteAnswerOption -> View.GONE
        }
    }

    /**
     * Dismisses even when no listener is set.
     */
    private fun onPrimaryButtonClicked(view: View) {
        modifyRefListListener?.onActionClick()
        dismiss()
    }

    private fun onSecondaryButtonClicked(view: View) {
        modifyRefListListener?.onAnswerClick()
        dismiss()
    }

    fun setModifyRefListListener(modifyRefListListener: ChoiceActionListener) {
        this.modifyRefListListener = modifyRefListListener
    }

    companion object {

        const val ARG_OPTIONS_KEY = "ARG_OPTIONS"

        /**
         * The sealed option is Parcelable, so it can be put straight into the arguments bundle.
         */
        fun newInstance(options: ModifyRefListOption): ModifyRefListDialogFragment {
            return ModifyRefListDialogFragment().apply {
                arguments = bundleOf(ARG_OPTIONS_KEY to options)
            }
        }
    }
}
