/*
 * Frame layout that inflates a question screen made of a header of message bubbles, a text field,
 * a next-step button and a loading indicator. Callers configure the field through setUpEditText,
 * then append question or error bubbles as the flow advances. Each append hides the loading
 * indicator and scrolls to the bottom. The keyboard's next action is routed to the button only
 * while the button is enabled. navigationListener must be assigned before showQuestion is called,
 * because that method resets it.
 */
package net.jalvivia.android.reg.form.screen

import android.content.Context
import android.os.Build
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import net.jalvivia.android.reg.form.ui.LaraQuestionLayout
import app.registration.birthdate.scrollToBottom
import regform.RegFormView
import regform.binding.EditQuestionBinding

class RegformTextValidationLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Must be set before showQuestion runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigationListener: RegFormView
    private val binding: EditQuestionBinding = EditQuestionBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The keyboard's "next" action triggers the next step button when it is enabled
        binding.inputText.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT)
                if (binding.fab.isEnabled) binding.fab.performClick()
            // Returns true for every action, so the editor treats all actions as handled, not only
            // next.
            true
        }
    }

    fun showError(message: String) {
        binding.loadingLayout.visibility = View.GONE
        val errorLayout = LaraQuestionLayout(context).apply { setErrorMessage(message) }
        binding.headerLayout.addView(errorLayout)
        binding.scrollView.scrollToBottom()
    }

    fun showQuestion(message: String) {
        binding.loadingLayout.visibility = View.GONE
        val questionLayout = LaraQuestionLayout(context).apply { setQuestionMessage(linkedMapOf(message to false)) }
        binding.headerLayout.addView(questionLayout)
        binding.scrollView.scrollToBottom()
        navigationListener.reset()
    }

    fun getEditText(): EditText = binding.inputText

    fun getNextStep(): FloatingActionButton = binding.fab

    fun setInitialQuestion(initialQuestion: LinkedHashMap<String, Boolean>) {
        binding.questionLayout.setQuestionMessage(initialQuestion)
    }

    fun setLoadingVisible() {
        binding.loadingLayout.visibility = View.VISIBLE
        binding.scrollView.scrollToBottom()
    }

    fun setUpEditText(
        editTextHint: String,
        inputType: Int,
        autofillHints: List<String> = emptyList(),
        maxLength: Int? = null
    ) {
        binding.inputText.hint = editTextHint
        binding.inputText.inputType = inputType

        // Autofill APIs exist only from API 26; with no hints, the field is excluded from
        // autofill.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (autofillHints.isEmpty()) {
                binding.inputText.importantForAutofill = EditText.IMPORTANT_FOR_AUTOFILL_NO
            } else {
                binding.inputText.setAutofillHints(*autofillHints.toTypedArray())
            }
        }

        maxLength?.let { max ->
            binding.inputText.filters += InputFilter.LengthFilter(max)
        }
    }
}
