/*
 * Lets the user edit one thematic announce text and hands the trimmed text and its type to a
 * listener. create packs the type, title and initial value into the arguments, which lazy fields
 * read when first needed. On view creation the field is filled, a text watcher keeps the submit
 * button and the length status in step with edits, and a focus listener shows a length error when
 * focus leaves the field. Submitting unchanged text only closes the fragment, while changed text
 * goes to the listener set through setValidateListener.
 */
package app.lorvilix

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.os.bundleOf
import app.binding4.DialogFragmentEditProfilePriraVanBinding
import app.editprofile.R
import app.fragment.ViewBindingFragment
import net.jalvivia.android.ixlenor.R2

class PriraVanDialogFragment : ViewBindingFragment<DialogFragmentEditProfilePriraVanBinding>(DialogFragmentEditProfilePriraVanBinding::inflate) {

    private var validateListener: ChoiceSelectedListener? = null

    /**
     * Throws only when the fragment has no arguments at all. A bundle without this key yields 0,
     * because getInt defaults to 0.
     */
    private val announceType: Int by lazy {
        arguments?.let { it.getInt("THEMATIC_ANNOUNCE_TYPE") }
            ?: throw IllegalArgumentException("Thematic Announce Type missing")
    }

    private val announceTitle: String? by lazy {
        arguments?.let { it.getString("THEMATIC_ANNOUNCE_TITLE") }
    }

    private val announceValue: String? by lazy {
        arguments?.let { it.getString("THEMATIC_ANNOUNCE_VALUE") }
    }

    /**
     * Formatted with MIN_LENGTH and MAX_LENGTH in that order, so the message receives 3 and 250.
     */
    private val errorMessage by lazy {
        getString(R.string.thematic_announce_error_char_description).format(MIN_LENGTH, MAX_LENGTH)
    }

    fun setValidateListener(priraVanValidateListener: ChoiceSelectedListener) {
        this.validateListener = priraVanValidateListener
    }

    /**
     * Picks one of four bands by upper bound: below 50 is short, below 100 medium, below 150 long,
     * and anything else very long. For example, 120 chars lands in long and 150 lands in very
     * long.
     */
    private fun updateStatus(count: Int) {
        when {
            count < 50 -> {
                binding.imageView.setImageResource(R2.drawable.ic_announce_length_short)
                binding.titleView.text = getString(R2.string.announce_length_short)
            }
            count < 100 -> {
                binding.imageView.setImageResource(R2.drawable.ic_announce_length_medium)
                binding.titleView.text = getString(R2.string.announce_length_medium)
            }
            count < 150 -> {
                binding.imageView.setImageResource(R2.drawable.ic_announce_length_long)
                binding.titleView.text = getString(R2.string.announce_length_long)
            }
            else -> {
                binding.imageView.setImageResource(R2.drawable.ic_announce_length_very_long)
                binding.titleView.text = getString(R2.string.announce_length_very_long)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.PriraVanDialog
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }

        // Title
        binding.hintView.text = announceTitle

        // Input
        binding.inputLayout.editText?.setText(announceValue)
        binding.inputLayout.counterMaxLength = MAX_LENGTH
        // The watcher is attached after the initial setText, so it reacts only to later edits. The
        // initial status and button state are therefore set by hand further down.
        binding.promptEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The button follows the trimmed length, so "  ab  " counts as 2 and leaves it
            // disabled. The status is passed the length of s as typed.
            override fun afterTextChanged(s: Editable?) {
                // count chars
                binding.button.isEnabled = s?.trim()?.length?.let { isLengthValid(it) } ?: false
                updateStatus(s?.length ?: 0)
            }
        })

        attachFocusListener(binding.promptEdit)

        // Status
        val editTextLength = binding.promptEdit.text?.trim()?.length ?: 0
        // For example, an initial value of 120 trimmed chars shows the long status before any
        // edit.
        updateStatus(editTextLength)

        // Submit
        binding.button.isEnabled = binding.promptEdit.text?.trim()?.let { text -> isLengthValid(
            text.length
        ) } ?: false
        // The button is enabled only while the trimmed text holds 3 to 250 chars, so a submit tap
        // normally happens within that range.
        binding.button.setOnClickListener { onSubmitClick(it) }
    }

    private fun attachFocusListener(editText: EditText) {
        editText.setOnFocusChangeListener { v, hasFocus -> onPromptFocusChanged(editText, v, hasFocus) }
    }

    /**
     * Losing focus checks the trimmed length and hides the keyboard; gaining focus always clears
     * the error.
     */
    private fun onPromptFocusChanged(editText: EditText, v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            // Whitespace at either end is ignored, matching the rule the button uses.
            val length = editText.text.trim().length
            // if the length is out of bounds
            if (!isLengthValid(length)) {
                binding.errorText.text = errorMessage
                binding.errorText.visibility = View.VISIBLE
            } else {
                binding.errorText.visibility = View.GONE
            }
            // lost the focus, show a feedback if necessary, and hide the keyboard
            hideKeyboard(editText)
        } else {
            // gained the focus, hide the feedback
            binding.errorText.visibility = View.GONE
        }
    }

    private fun onNavigationClick(v: View) {
        dismiss()
    }

    private fun onSubmitClick(v: View) {
        // The comparison uses the trimmed input, so adding only surrounding spaces counts as
        // unchanged. A null initial value never equals the input, so in that case the listener is
        // always called.
        binding.promptEdit.text.toString().trim().let { inputText ->
            // Prompt is unchanged
            if (announceValue == inputText) {
                // nothing to do
                dismiss()
            }
            // Prompt was modified
            else{
                // Unlike the unchanged case, this branch does not dismiss the fragment itself.
                // With no listener set, the tap does nothing.
                validateListener?.onChoiceSelected(announceType,inputText)
            }
        }
    }

    /**
     * Asks the input method service to hide the keyboard attached to the view's window. If the
     * service cannot be obtained as an InputMethodManager, the call is skipped.
     */
    private fun hideKeyboard(view: View) {
        (view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
            view.windowToken,
            0
        )
    }

    /**
     * Accepts 3 through 250 inclusive, the same range as MIN_LENGTH to MAX_LENGTH. For example, 2
     * and 251 fail while 3 and 250 pass.
     */
    private fun isLengthValid(length: Int): Boolean {
        return MIN_LENGTH <= length && length < 251
    }

    companion object {

        /**
         * These keys must match the literal strings read by the lazy fields above, or those fields
         * get defaults or nulls.
         */
        private const val ARG_ANNOUNCE_TYPE = "THEMATIC_ANNOUNCE_TYPE"
        private const val ARG_ANNOUNCE_TITLE = "THEMATIC_ANNOUNCE_TITLE"
        private const val ARG_ANNOUNCE_VALUE = "THEMATIC_ANNOUNCE_VALUE"

        private const val MIN_LENGTH = 3
        private const val MAX_LENGTH = 250

        /**
         * Create a new instance
         *
         * @param type the thematic announce type
         * @param title the title to display
         * @param value the initial text of the announce
         */
        fun create(type: Int, title: String?, value: String?): PriraVanDialogFragment {
            val fragment = PriraVanDialogFragment()
            fragment.arguments = bundleOf(
                ARG_ANNOUNCE_TYPE to type,
                ARG_ANNOUNCE_TITLE to title,
                ARG_ANNOUNCE_VALUE to value
            )
            return fragment
        }
    }
}
