/*
 * Shows a bottom sheet offering two actions on one answer. Each action reports the answer's kind
 * and type to a listener and then closes the sheet. create stores the kind and type in the
 * fragment arguments, and the lazy fields read them on first use. The listener must be set with
 * setAnswerListener before a tap, and it is kept only in a field.
 */
package app.lorvilix

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.binding4.DialogFragmentModifyAnswerBinding
import app.editprofile.R
import app.fragment.BindingBottomSheetFragment

class AnswerModifyDialogFragment : BindingBottomSheetFragment<DialogFragmentModifyAnswerBinding>(DialogFragmentModifyAnswerBinding::inflate) {

    private var answerListener: AnswerListener? = null

    private val answerOrigin: AnswerKind? by lazy {
        arguments?.let { arguments -> arguments[ARG_ANSWER_ORIGIN] as AnswerKind? }
    }

    /**
     * Falls back to 0 when the fragment has no arguments, which is the same default that create
     * uses.
     */
    private val answerType : Int by lazy{
        arguments?.let { arguments -> arguments.getInt(ARG_ANSWER_TYPE) } ?: 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            R.style.ModifyAnswerBottomSheet
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // actions
        binding.subtitleView.setOnClickListener { onPrimaryClick(it) }
        binding.titleView.setOnClickListener { onSecondaryClick(it) }
    }

    /**
     * Tapping the subtitle clears the answer and tapping the title selects it. With no listener
     * set, either tap just closes the sheet.
     */
    private fun onPrimaryClick(v: View) {
        answerListener?.onAnswerCleared(answerOrigin, answerType)
        dismiss()
    }

    private fun onSecondaryClick(v: View) {
        answerListener?.onAnswerSelected(answerOrigin, answerType)
        dismiss()
    }

    fun setAnswerListener(listener: AnswerListener) {
        answerListener = listener
    }

    companion object {

        private const val ARG_ANSWER_ORIGIN = "ANSWER_ORIGIN"
        private const val ARG_ANSWER_TYPE = "ANSWER_TYPE"

        fun create(origin : AnswerKind? = null, type: Int = 0): AnswerModifyDialogFragment {
            val fragment = AnswerModifyDialogFragment()
            fragment.arguments = bundleOf(ARG_ANSWER_ORIGIN to origin,ARG_ANSWER_TYPE to type)
            return fragment
        }
    }
}
