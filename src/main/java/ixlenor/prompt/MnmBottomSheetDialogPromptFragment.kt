/*
 * A bottom-sheet dialog where the user types a free-text answer for one PromptType, optionally
 * prefilled with an earlier response. The type and the response are stored in the fragment
 * arguments by create and read back on every access through the type and response getters. On each
 * text change, the submit button is enabled only for lengths within MIN_LENGTH..MAX_LENGTH and a
 * progress image and title are refreshed. When the field loses focus with an invalid length, an
 * error line appears. Submitting hands the type and current text to onSubmitListener and then
 * dismisses the sheet.
 */
package ixlenor.prompt

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.FragmentBottomSheetDialogPromptMnmBinding
import app.fragment.BindingBottomSheetFragment
import model.PromptType
import net.jalvivia.android.ixlenor.R2
import androidx.core.os.bundleOf
import app.tracker.EventTracker
import app.fragment.util.ViewHelper

class MnmBottomSheetDialogPromptFragment(
    val appTracker: EventTracker
) : BindingBottomSheetFragment<FragmentBottomSheetDialogPromptMnmBinding>(FragmentBottomSheetDialogPromptMnmBinding::inflate) {

    /**
     * Assigned by the caller; if it is null, a click still dismisses the sheet but delivers
     * nothing.
     */
    var onSubmitListener: ((type: PromptType, message: String?) -> Unit)? = null

    /**
     * Resolved on first use in the focus listener, when a context is available, and formatted with
     * MIN_LENGTH and MAX_LENGTH (3 and 250).
     */
    val errorMessage by lazy {
        getString(R2.string.error_char_description).format(MIN_LENGTH, MAX_LENGTH)
    }

    /**
     * Throws when the arguments are missing or hold no type, so the fragment must be built through
     * create or otherwise given ARG_TYPE_KEY.
     */
    val type: PromptType
        get() = arguments?.getParcelable(ARG_TYPE_KEY) ?: throw IllegalAccessException("no type prompt")

    val response: String?
        get() = arguments?.getString(ARG_RESPONSE_KEY)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is created, for the style to apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R2.style.PromptBottomSheetDialog)
        appTracker.reportEvent(
            "IxleNor",
            "MultipromptModale_Display"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.inputLayout.counterMaxLength = MAX_LENGTH

        binding.promptEdit.checkError()

        binding.promptEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // For example, length 2 disables the button, 3 through 250 enable it, and 251
                // disables it; a null Editable also disables it.
                binding.button.isEnabled = s?.length?.let { isLengthValid(it) } ?: false
                binding.inputLayout.error = null
                updateProgressIndicator(s?.length ?: 0)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, ccount: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        binding.promptEdit.requestFocus()
        // The watcher is registered before this setText, so the prefilled text already runs
        // afterTextChanged and sets the button state and progress indicator.
        binding.promptEdit.setText(response ?: "")
        val text = binding.promptEdit.text
        // Places the cursor after the prefilled text.
        binding.promptEdit.setSelection(text?.length ?: 0)
        binding.label.text = getString(type.titleRes)
        binding.button.setOnClickListener {
            // Sends the raw text unchanged, with no length check here; only the button's enabled
            // state gates the length.
            onSubmitListener?.invoke(type, binding.promptEdit.text.toString())
            dismiss()
        }
        // open the sheet fully expanded
        (dialog as BottomSheetDialog)
            .behavior
            .state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Declared as a member extension so the listener can reach binding, errorMessage and
     * isLengthValid.
     */
    fun EditText.checkError() {
        setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                if (!isLengthValid(text.length)) {
                    binding.errorText.text = errorMessage
                    binding.errorText.isVisible = true
                } else {
                    binding.errorText.isVisible = false
                }
                ViewHelper.hideKeyboard(view)
            } else {
                // Regaining focus hides the error until the next focus loss rechecks it.
                binding.errorText.isVisible = false
            }
        }
    }

    /**
     * Uses fixed thresholds that are independent of MIN_LENGTH and MAX_LENGTH: 49 shows low, 50
     * medium, 99 high, and 100 or more full.
     */
    fun updateProgressIndicator(length: Int) {
        when {
            length < 50 -> {
                binding.image.setImageResource(R2.drawable.ic_prompt_progress_low)
                binding.title.text = getString(R2.string.prompt_progress_low)
            }
            length < 75 -> {
                binding.image.setImageResource(R2.drawable.ic_prompt_progress_medium)
                binding.title.text = getString(R2.string.prompt_progress_medium)
            }
            length < 100 -> {
                binding.image.setImageResource(R2.drawable.ic_prompt_progress_high)
                binding.title.text = getString(R2.string.prompt_progress_high)
            }
            else -> {
                binding.image.setImageResource(R2.drawable.ic_prompt_progress_full)
                binding.title.text = getString(R2.string.prompt_progress_full)
            }
        }
    }

    /**
     * Both ends are inclusive, so 3 and 250 are valid.
     */
    fun isLengthValid(length: Int) = length in MIN_LENGTH..MAX_LENGTH

    companion object {
        const val ARG_TYPE_KEY = "ARG_TYPE"
        const val ARG_RESPONSE_KEY = "ARG_RESPONSE"
        const val MIN_LENGTH = 3
        const val MAX_LENGTH = 250
        /**
         * A null response leaves the field empty, because the getter then returns null and setText
         * falls back to an empty string.
         */
        fun create(appTracker: EventTracker, type: PromptType, response: String?): MnmBottomSheetDialogPromptFragment {
            return MnmBottomSheetDialogPromptFragment(appTracker).apply {
                arguments = bundleOf(
                    ARG_TYPE_KEY to type,
                    ARG_RESPONSE_KEY to response
                )
            }
        }
    }
}
