/*
 * Provides a message input bar that switches between a compact circled look and a writing look
 * depending on whether the soft keyboard is open and how many lines the text spans. A global
 * layout listener measures the visible window frame on every layout pass, updates the keyboard
 * flag and line count, and applies the matching layout and constraint set only when the mode
 * actually changes. A text watcher toggles the send button, and both the send button and the
 * keyboard send/done action post the trimmed text through the post listener. Layout and text
 * listeners are removed on detach and registered again on attach.
 */
package net.jalvivia.android.profile.bellevo.carousel

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat as ContextDrawables
import app.consent2.ReportMemberListener as EditTextFocusedListener
import composer.KeyboardVisibilityListener
import composer.MessageInput
import app.databinding4.MessageComposerBinding
import messaging.PostMessageContract
import resources.R
import app.fragment.util.ViewHelper

class BelleVoCarouselMessageInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), MessageInput, KeyboardVisibilityListener {

    enum class InputMode { CIRCLED_MODE, WRITING_MODE_SINGLE_LINE, WRITING_MODE_MULTIPLE_LINE }

    private var infoAlertDialog: AlertDialog? = null
    private var postMessageListener: PostMessageContract.Listener? = null
    private var editTextFocusedListener: EditTextFocusedListener? = null
    private var keyboardListener: KeyboardVisibilityListener? = null

    /**
     * Whether keyboard is visible or not.
     */
    private var keyboardVisible: Boolean = false

    /**
     * The amount of lines in the edittext used to know in which mode the component is
     */
    private var lineCount: Int = 1

    /**
     * The current mode of the edit text
     */
    private var inputMode: InputMode = InputMode.CIRCLED_MODE

    private val binding: MessageComposerBinding =
        MessageComposerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Listener to detect keyboard opening/closing.
     * This is trigerred when the layout is drawn, whether the keyboard was shown/hidden
     */
    private val onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener by lazy {
        // Order matters here: the keyboard flag and line count must be refreshed before the mode
        // is derived from them. For example, keyboard open with two lines gives the multiple-line
        // mode, and closing the keyboard gives the circled mode whatever the line count.
        ViewTreeObserver.OnGlobalLayoutListener {
            checkKeyboardVisibility()
            refreshLineCount()
            val newInputMode = when {
                keyboardVisible && lineCount > 1 -> InputMode.WRITING_MODE_MULTIPLE_LINE
                keyboardVisible -> InputMode.WRITING_MODE_SINGLE_LINE
                else -> InputMode.CIRCLED_MODE
            }
            // Layout passes happen often, so constraints are only reapplied on a real mode change;
            // this also keeps applying constraints, which triggers another layout, from looping.
            if (newInputMode != inputMode) {
                applyInputMode(newInputMode)
            }
        }
    }

    /**
     * Listener to detect whether there is some text in the edit text or not.
     */
    private val onTextChangedListener: TextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            /**
             * Empty text always disables send; non-empty text enables it only when the change
             * starts at index 0, such as typing the first character into an empty field. Changes
             * at later positions leave the button state as it was.
             */
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    binding.sendButton.isEnabled = false
                } else if (s.isNotEmpty() && start == 0) {
                    binding.sendButton.isEnabled = true
                }
            }

            override fun afterTextChanged(s: Editable?) = Unit
        }
    }

    /**
     * Treats the keyboard as open when the hidden part of the root view exceeds 15% of its height.
     * For example, a root of 2000 px with a visible bottom of 1200 px gives 800 px, above the 300
     * px threshold. The keyboardVisible checks make it report only transitions, not every layout
     * pass.
     */
    private fun checkKeyboardVisibility() {
        val r = Rect()
        binding.inputContainer.getWindowVisibleDisplayFrame(r)
        val screenHeight = binding.inputContainer.rootView.height
        val keypadHeight = screenHeight - r.bottom

        if (keypadHeight > screenHeight * 0.15 && !keyboardVisible) {
            // Keyboard is opened
            onKeyboardVisibilityChanged(true)
        } else if (keypadHeight <= screenHeight * 0.15 && keyboardVisible) {
            // Keyboard is closed
            onKeyboardVisibilityChanged(false)
        }
    }

    private fun refreshLineCount() {
        if (lineCount != binding.editText.lineCount) {
            lineCount = binding.editText.lineCount
        }
    }

    /**
     * The circled layout applies its own constraint set, while the writing modes share the writing
     * styling and differ only in the constraint set loaded afterwards. The stored mode is updated
     * last so the next layout pass compares against it.
     */
    private fun applyInputMode(mode: InputMode) {
        when (mode) {
            InputMode.CIRCLED_MODE -> {
                applyCircledLayout()
            }
            InputMode.WRITING_MODE_SINGLE_LINE -> {
                applyWritingLayout()
                applyConstraints(R.layout.mutual_match_carousel_messages_input_layout_keyboard_opened_single)
            }
            InputMode.WRITING_MODE_MULTIPLE_LINE -> {
                applyWritingLayout()
                applyConstraints(R.layout.mutual_match_carousel_messages_input_layout_keyboard_opened_multiple)
            }
        }
        inputMode = mode
    }

    init {
        // Send starts disabled because the field starts empty and the text watcher only reacts to
        // later edits.
        binding.sendButton.isEnabled = false
        binding.sendButton.setOnClickListener {
            submitText()
        }
        attachListeners()
        binding.inputContainer.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        binding.editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                editTextFocusedListener?.onFocus()
            }
        }
    }

    fun attachListeners() {
        binding.editText.addTextChangedListener(onTextChangedListener)
        // Send and done both hide the keyboard and submit; returning true consumes the action, and
        // other actions fall through to default handling.
        binding.editText.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEND ||
                actionId == EditorInfo.IME_ACTION_DONE
            ) {
                ViewHelper.hideKeyboard(binding.editText)
                submitText()
                true
            } else {
                false
            }
        }
    }

    fun submitText() {
        // The send button's enabled state acts as the gate, so text that is empty or edited in a
        // way the watcher did not enable is not posted. The text is trimmed but not cleared here;
        // clearText does that separately.
        if (binding.sendButton.isEnabled) {
            postMessageListener?.onPostMessage(
                "text",
                binding.editText.text.toString().trim()
            )
        }
    }

    // ---------------- View methods ----------------

    fun applyConstraints(layoutRes: Int) {
        // Loading a constraint set from a layout would reset the attach button's visibility, so
        // its current visibility is copied in first to keep what setInfoButtonVisible set.
        val constraintSet = ConstraintSet()
        constraintSet.load(context, layoutRes)
        constraintSet.setVisibility(binding.attachButton.id, binding.attachButton.visibility)
        constraintSet.applyTo(binding.inputContainer)
    }

    fun applyCircledLayout() {
        // Circled mode uses a taller 68 dp container and a single line; the writing layout drops
        // to 52 dp and allows up to five lines but leaves constraints to the caller.
        binding.inputContainer.minHeight = ViewHelper.dpToPx(context, 68f).toInt()
        binding.previewFrame.background = ContextDrawables.getDrawable(context, R.drawable.bg_message_input_preview_circle)
        binding.editText.setMaxLines(1)
        applyConstraints(R.layout.mutual_match_carousel_messages_input_layout_keyboard_closed)
    }

    fun applyWritingLayout() {
        binding.inputContainer.minHeight = ViewHelper.dpToPx(context, 52f).toInt()
        binding.previewFrame.background =
            ContextDrawables.getDrawable(context, R.drawable.bg_message_input_preview_writing_mode)
        binding.editText.setMaxLines(5)
    }

    /**
     * These listeners are removed on detach and added again on attach. Focus, click, keyboard and
     * post listeners are kept as they are.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing before adding keeps the listener from being registered twice when the view is
        // attached after init already added it.
        binding.inputContainer.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        binding.inputContainer.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        // Removed first because attachListeners adds the watcher again, which would otherwise be
        // registered once more on each attach.
        binding.editText.removeTextChangedListener(onTextChangedListener)
        attachListeners()
    }

    override fun onDetachedFromWindow() {
        binding.inputContainer.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        binding.editText.removeTextChangedListener(onTextChangedListener)
        // The editor action listener is cleared here and restored by attachListeners on the next
        // attach.
        binding.editText.setOnEditorActionListener(null)
        super.onDetachedFromWindow()
    }

    fun setEditTextFocusedListener(listener: EditTextFocusedListener?) {
        editTextFocusedListener = listener
    }

    fun setKeyboardListener(listener: KeyboardVisibilityListener?) {
        keyboardListener = listener
    }

    fun setPostMessageListener(listener: PostMessageContract.Listener?) {
        postMessageListener = listener
    }

    override fun setInputEnabled(isEnabled: Boolean) {
        binding.editText.isFocusable = isEnabled
        binding.editText.isFocusableInTouchMode = isEnabled
        // The click listener captures isEnabled from this call, so each call replaces the previous
        // listener; while disabled, tapping the field shows the info dialog if one is set.
        binding.editText.setOnClickListener {
            if (!isEnabled) {
                infoAlertDialog?.show()
            }
        }
    }

    override fun onKeyboardVisibilityChanged(visible: Boolean) {
        // Notifies the external listener before updating the local flag.
        keyboardListener?.onKeyboardVisibilityChanged(visible)
        keyboardVisible = visible
    }

    override fun setInfoAlertDialog(dialog: AlertDialog?) {
        infoAlertDialog = dialog
        // The dialog is read from the field at click time, so a later call with a different or
        // null dialog takes effect without re-binding.
        binding.attachButton.setOnClickListener {
            infoAlertDialog?.show()
        }
    }

    override fun setInfoButtonVisible(visible: Boolean) {
        binding.attachButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setSendEnabled(isEnabled: Boolean) {
        binding.sendButton.isEnabled = isEnabled
    }

    fun clearText() {
        binding.editText.setText(null)
    }

}
