/*
 * Shows a message input whose layout follows the soft keyboard. On each global layout pass it
 * estimates keyboard visibility from the visible window frame, reads the edit text's line count,
 * and picks the circled, single-line or multi-line mode; it applies that mode's ConstraintSet only
 * when the mode changes. A text watcher turns the send button on and off, and a send click or IME
 * send/done action passes the trimmed text to the post listener. Listeners are added in init,
 * added again on attach and partly removed on detach.
 */
package net.jalvivia.android.affinity.view.inputview

import affinity.R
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
import databinding.AffinityCarouselMessageInputBinding
import messageinput.EditTextFocusListener
import messageinput.KeyboardStateListener
import messageinput.MessageInputActions
import messaging.PostMessage.PostMessageListener
import resources.DrawableLoader
import utils.dpToPx
import utils.hideKeyboard

class AffinityCarouselMessageInputView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) :
  ConstraintLayout(context, attrs, defStyleAttr), MessageInputActions, KeyboardStateListener {

  /**
   * Circled is used whenever the keyboard is not seen as shown; the writing modes differ only by
   * line count.
   */
  enum class InputMode {
    CIRCLED_MODE, WRITING_MODE_SINGLE_LINE, WRITING_MODE_MULTIPLE_LINE
  }

  private val binding =
    AffinityCarouselMessageInputBinding.inflate(LayoutInflater.from(context), this, true)
  private var postMessageListener: PostMessageListener? = null
  private var editTextFocusedListener: EditTextFocusListener? = null
  private var keyboardListener: KeyboardStateListener? = null
  private var infoAlertDialog: AlertDialog? = null

  /**
   * Mirrors the last value given to setKeyboardVisible, either from outside or from
   * checkKeyboardVisibility; the layout listener reads it to choose the mode.
   */
  private var expanded = false

  /**
   * Lazy, so the same listener instance is given to every add and remove call on the tree
   * observer.
   */
  private val onGlobalLayoutListener by lazy {
    ViewTreeObserver.OnGlobalLayoutListener {
      checkKeyboardVisibility()
      updateLineCount()
      // Example: expanded with 3 lines gives multiple-line mode; expanded with 1 line gives
      // single-line mode; not expanded gives circled mode, whatever the line count.
      val nextMode =
        when {
          expanded && lineCount > 1 -> InputMode.WRITING_MODE_MULTIPLE_LINE
          expanded -> InputMode.WRITING_MODE_SINGLE_LINE
          else -> InputMode.CIRCLED_MODE
        }

      // Skipping an unchanged mode avoids loading and applying a ConstraintSet on every layout
      // pass.
      if (nextMode != mode) {
        setMode(nextMode)
      }
    }
  }

  private val onTextChangedListener by lazy {
    object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      /**
       * Empty text turns send off, and a non-empty change starting at index 0 turns it on. Typing
       * "b" after "a" (start 1) leaves the button as it was, so a setSendEnabled(false) holds
       * until an edit at index 0.
       */
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.isNullOrEmpty()) {
          binding.sendButton.isEnabled = false
        } else if (s.isNotEmpty() && start == 0) {
          binding.sendButton.isEnabled = true
        }
      }

      override fun afterTextChanged(s: Editable?) {
      }
    }
  }

  init {
    // The field starts empty, so send starts disabled until the watcher sees text.
    binding.sendButton.isEnabled = false
    binding.sendButton.setOnClickListener { sendMessage() }

    setupTextListeners()

    binding.container.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)

    // Only focus gain is reported; losing focus calls nothing.
    binding.editText.setOnFocusChangeListener { _, hasFocus ->
      if (hasFocus) {
        editTextFocusedListener?.onEditTextFocused()
      }
    }
  }

  private var lineCount: Int = 1
  private var mode: InputMode = InputMode.CIRCLED_MODE

  private fun sendMessage() {
    // The guard also covers IME actions, so an empty field or a send turned off from outside posts
    // nothing.
    if (binding.sendButton.isEnabled) {
      // The trim removes leading and trailing characters up to and including space, which covers
      // ASCII control characters. The text is not cleared here; callers use clearText.
      postMessageListener?.onMessageSubmitted("text", binding.editText.text.toString().trim { it <= ' ' })
    }
  }

  private fun setupTextListeners() {
    binding.editText.addTextChangedListener(onTextChangedListener)
    binding.editText.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
        binding.editText.hideKeyboard()
        sendMessage()
        true
      } else {
        false
      }
    }
  }

  fun setEditTextFocusedListener(listener: EditTextFocusListener?) {
    editTextFocusedListener = listener
  }

  override fun setInfoButtonVisible(visible: Boolean) {
    binding.infoButton.visibility = if (visible) View.VISIBLE else View.GONE
  }

  override fun setInfoAlertDialog(dialog: AlertDialog?) {
    infoAlertDialog = dialog
    // The click listener reads the field, so a dialog set later is used, and a null dialog makes
    // the click do nothing.
    binding.infoButton.setOnClickListener {
      infoAlertDialog?.show()
    }
  }

  fun setPostMessageListener(listener: PostMessageListener?) {
    postMessageListener = listener
  }

  fun setKeyboardListener(listener: KeyboardStateListener?) {
    keyboardListener = listener
  }

  override fun setKeyboardVisible(visible: Boolean) {
    // The outer listener is told first; the new expanded value only changes the layout on the next
    // global layout pass.
    keyboardListener?.setKeyboardVisible(visible)
    expanded = visible
  }

  override fun setInputEnabled(enabled: Boolean) {
    // With focus off, a tap reaches the click listener below, which shows the info dialog; the
    // enabled flag is captured in that listener.
    binding.editText.isFocusable = enabled
    binding.editText.isFocusableInTouchMode = enabled
    binding.editText.setOnClickListener {
      if (!enabled) {
        infoAlertDialog?.show()
      }
    }
  }

  fun setSendEnabled(enabled: Boolean) {
    binding.sendButton.isEnabled = enabled
  }

  fun clearText() {
    binding.editText.text = null
  }

  private fun updateLineCount() {
    if (lineCount != binding.editText.lineCount) {
      lineCount = binding.editText.lineCount
    }
  }

  // The keyboard is taken as shown when it hides more than 15% of the root view.
  private fun checkKeyboardVisibility() {
    // Example: with a root height of 2000 px and a visible bottom at 1400, the hidden height is
    // 600, above 300, so the keyboard counts as shown. A bottom at 1900 hides only 100, so it
    // counts as hidden.
    val r = Rect()
    binding.container.getWindowVisibleDisplayFrame(r)
    val screenHeight: Int = binding.container.rootView.height
    val keypadHeight = screenHeight - r.bottom
    if (keypadHeight > screenHeight * 0.15) {
      // setKeyboardVisible is called only when the state flips, so the outer listener is not told
      // the same value again on every pass.
      if (!expanded) setKeyboardVisible(true)
    } else if (expanded) {
      setKeyboardVisible(false)
    }
  }

  private fun setMode(mode: InputMode) {
    when (mode) {
      InputMode.CIRCLED_MODE -> applyCircledLayout()
      // The writing modes share background, height and line limit and differ only by the
      // constraint layout loaded.
      InputMode.WRITING_MODE_SINGLE_LINE -> {
        applyWritingLayout()
        applyConstraintSet(R.layout.affinity_message_input_single_line)
      }
      InputMode.WRITING_MODE_MULTIPLE_LINE -> {
        applyWritingLayout()
        applyConstraintSet(R.layout.affinity_message_input_multiple_line)
      }
    }
    // Recorded after the layout is applied; the global layout listener compares against this to
    // skip repeats.
    this.mode = mode
  }

  fun applyCircledLayout() {
    // Circled mode is single-line, so lineCount stays at 1 while it lasts.
    binding.container.minHeight = dpToPx(context, 68f).toInt()
    binding.inputBackground.background =
      DrawableLoader.getDrawable(context, R.drawable.affinity_message_input_circled_background)
    binding.editText.maxLines = 1
    applyConstraintSet(R.layout.affinity_message_input_circled)
  }

  fun applyWritingLayout() {
    binding.container.minHeight = dpToPx(context, 52f).toInt()
    binding.inputBackground.background =
      DrawableLoader.getDrawable(context, R.drawable.affinity_message_input_writing_background)
    // Allowing up to 5 lines lets lineCount exceed 1, which moves the view into multiple-line mode
    // on the next pass.
    binding.editText.maxLines = 5
  }

  fun applyConstraintSet(layout: Int) {
    val constraintSet = ConstraintSet()
    constraintSet.load(context, layout)
    // The loaded layout carries its own visibility for the info button; copying the current value
    // keeps the choice made by setInfoButtonVisible.
    constraintSet.setVisibility(
      binding.infoButton.id,
      binding.infoButton.visibility
    )
    constraintSet.applyTo(binding.container)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Removing first keeps a single registration whether or not init or a previous attach has
    // already added them.
    binding.editText.removeTextChangedListener(onTextChangedListener)
    setupTextListeners()
    binding.container.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    binding.container.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
  }

  override fun onDetachedFromWindow() {
    // Pairs with the registration in init and onAttachedToWindow so the detached view is not kept
    // alive by the tree observer. The container is already detached here, so its observer would be
    // a fresh floating one; this view's observer is still the window's, where the listener sits.
    // The post and focus listeners stay: onAttachedToWindow does not set them again, and the
    // fragment clears them in onDestroyView.
    viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    // setupTextListeners restores the text watcher and editor action listener on the next attach.
    binding.editText.removeTextChangedListener(onTextChangedListener)
    binding.editText.setOnEditorActionListener(null)
    super.onDetachedFromWindow()
  }
}
