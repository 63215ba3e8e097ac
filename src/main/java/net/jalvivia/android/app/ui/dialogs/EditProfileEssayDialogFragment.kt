/*
 * Shows a screen for editing a profile essay, prefilled from the string given to newInstance. A
 * text watcher recounts the trimmed length on each edit, enables the submit button only within
 * MIN_LENGTH..MAX_LENGTH, and swaps the header icon and title by length band. Losing focus shows
 * or hides an error line and hides the keyboard, while gaining focus hides the error. Submitting
 * passes the trimmed text to the listener from setEssayValidateListener when it differs from the
 * initial essay, and otherwise dismisses.
 */
package net.jalvivia.android.app.ui.dialogs

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.fragment.ViewBindingFragment
import net.jalvivia.android.ixlenor.R as IxleNorR
import net.jalvivia.android.user.edit.profile.R
import net.jalvivia.android.user.edit.profile.databinding.DialogFragmentEditProfileEssayBinding

class EditProfileEssayDialogFragment : ViewBindingFragment<DialogFragmentEditProfileEssayBinding>(DialogFragmentEditProfileEssayBinding::inflate) {

    /**
     * Read once on first use; null when there are no arguments or the key is absent.
     */
    private val initialEssay by lazy { arguments?.getString(ARG_ESSAY) }
    /**
     * While null, submitting a changed essay has no effect.
     */
    private var validateListener: ValidateEssayListener? = null
    /**
     * Resolved lazily on the first focus loss with too short or too long text, when the fragment
     * can read resources.
     */
    private val errorMessage by lazy {
        getString(R.string.essay_error_char_description).format(MIN_LENGTH, MAX_LENGTH)
    }

    companion object {
        const val ARG_ESSAY = "PROFILE_ESSAY"
        const val MIN_LENGTH = 3
        const val MAX_LENGTH = 2000

        fun newInstance(essay: String?): EditProfileEssayDialogFragment =
            EditProfileEssayDialogFragment().apply {
                arguments = bundleOf(ARG_ESSAY to essay)
            }
    }

    fun setEssayValidateListener(essayValidateListener: ValidateEssayListener) {
        validateListener = essayValidateListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.edit_essay_dialog_theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        setupValidation()
    }

    private fun setupUI() {
        binding.toolbar.setNavigationOnClickListener { onNavigateUp() }

        binding.answerInputLayout.editText?.setText(initialEssay)
        // The counter max equals MAX_LENGTH, so the counter and the submit rule share one limit.
        binding.answerInputLayout.setCounterMaxLength(MAX_LENGTH)
    }

    private fun setupValidation() {
        binding.essayEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Trimming makes whitespace-only text count as 0, and a null Editable also counts
                // as 0.
                val length = s?.trim()?.length ?: 0
                binding.submitButton.isEnabled = checkLength(length)
                onLengthChanged(length)
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        setupFocusValidation(binding.essayEdit)

        // The watcher fires only on later edits, so this call sets the header for the prefilled
        // text.
        onLengthChanged(binding.essayEdit.text.toString().trim().length)

        binding.submitButton.apply {
            // For example, a prefilled "  hi  " trims to 2, which is below MIN_LENGTH, so the
            // button starts disabled.
            isEnabled = binding.essayEdit.text?.let { isValidLength(it.trim().length) } == true
            setOnClickListener { onSaveClicked() }
        }
    }

    private fun onLengthChanged(length: Int) {
        updateProgress(length)
    }

    private fun checkLength(length: Int): Boolean = isValidLength(length)

    /**
     * Both ends are inclusive: 3 and 2000 pass, while 2 and 2001 fail.
     */
    private fun isValidLength(length: Int): Boolean = length in MIN_LENGTH..MAX_LENGTH

    private fun updateProgress(count: Int) {
        // Bands by trimmed length: 60 gives the medium icon and title, and 100 or more gives the
        // full one.
        when {
            count < 50 -> {
                binding.headerIcon.setImageResource(IxleNorR.drawable.essay_progress_low)
                binding.titleText.text = getString(IxleNorR.string.essay_progress_low_title)
            }
            count < 75 -> {
                binding.headerIcon.setImageResource(IxleNorR.drawable.essay_progress_medium)
                binding.titleText.text = getString(IxleNorR.string.essay_progress_medium_title)
            }
            count < 100 -> {
                binding.headerIcon.setImageResource(IxleNorR.drawable.essay_progress_high)
                binding.titleText.text = getString(IxleNorR.string.essay_progress_high_title)
            }
            else -> {
                binding.headerIcon.setImageResource(IxleNorR.drawable.essay_progress_full)
                binding.titleText.text = getString(IxleNorR.string.essay_progress_full_title)
            }
        }
    }

    private fun onNavigateUp() {
        dismiss()
    }

    private fun onSaveClicked() {
        val currentEssay = binding.essayEdit.text.toString().trim()

        // The initial essay is compared untrimmed, so "abc " against "abc" counts as changed, and
        // a null initial essay always counts as changed.
        if (initialEssay != currentEssay) {
            validateListener?.onTextEntered(currentEssay)
        } else {
            dismiss()
        }
    }

    private fun setupFocusValidation(editText: EditText) {
        editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // This check uses the trimmed length, like the watcher and the submit button.
                val currentLength = editText.text.trim().length
                // An error shows on focus loss only when the text is outside the valid range.
                if (!checkLength(currentLength)) {

                    binding.errorText.text = errorMessage

                    binding.errorText.visibility = View.VISIBLE
                } else {
                    binding.errorText.visibility = View.GONE
                }

                // The keyboard is hidden on every focus loss, whether the text is valid or not.
                hideKeyboard(editText)
            } else {
                binding.errorText.visibility = View.GONE
            }
        }
    }

    private fun hideKeyboard(view: View) {
        // The safe cast leaves imm null if the service is missing, so the hide call is then
        // skipped.
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
