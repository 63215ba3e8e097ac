/*
 * Collects a chat message and posts it. A text watcher turns the send button on and off. A global
 * layout listener on the input container runs on each layout pass: it measures how much of the
 * window the soft keyboard hides and reads the edit text's line count, then switches among three
 * input modes. Each mode sets a minimum height, a background and a line limit, and applies
 * constraints cloned from a layout resource. Sending, from the button or the IME done or send
 * action, trims the text and passes it to the post-message listener. All listeners are set from
 * outside.
 */
package net.jalvivia.android.bellevo.view.message

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import net.jalvivia.android.app.utils.ViewUtils
import net.jalvivia.android.cross.features.bellevo.R
import net.jalvivia.android.cross.features.bellevo.databinding.BelleVoMessageInputBinding
import net.jalvivia.android.keyboard.PostMessageListener

class BelleVoMessageInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), KeyboardListener {
	
	
	/**
	 * Inflated into this view at construction; internal so MessageTextWatcher can reach the send
	 * button.
	 */
	internal val binding: BelleVoMessageInputBinding = BelleVoMessageInputBinding.inflate(LayoutInflater.from(context), this, true)
	
	/**
	 * Last seen line count of the edit text; above 1 with the keyboard shown, it selects the
	 * multi-line mode.
	 */
	private var lineCount = 1
	private var keyboardVisible = false
	/**
	 * Starts as circled, so a first layout pass with the keyboard hidden changes nothing.
	 */
	private var currentMode = InputMode.CIRCLED_MODE
	
	private var postMessageListener: PostMessageListener? = null
	private val onGlobalLayoutListener by lazy {
		ViewTreeObserver.OnGlobalLayoutListener {
			checkKeyboardVisibility()
			updateLineCount()
			
			// Example: keyboard shown and text wrapped to 3 lines gives
			// WRITING_MODE_MULTIPLE_LINE; keyboard hidden gives CIRCLED_MODE whatever the line
			// count.
			val newMode = when {
				keyboardVisible && lineCount > 1 -> InputMode.WRITING_MODE_MULTIPLE_LINE
				keyboardVisible -> InputMode.WRITING_MODE_SINGLE_LINE
				else -> InputMode.CIRCLED_MODE
			}
			// Only a change of mode rebuilds the layout, so repeated layout passes do not reapply
			// constraints.
			if (newMode != currentMode) setMode(newMode)
		}
	}
	private var editTextFocusListener: EditTextFocusListener? = null
	private var keyboardListener: KeyboardListener? = null
	private var infoDialog: AlertDialog? = null
	private val onTextChangedListener by lazy { MessageTextWatcher(this) }
	
	
	init {
		// Stays disabled until MessageTextWatcher sees text, so sendMessage does nothing before
		// then.
		binding.sendButton.isEnabled = false
		binding.sendButton.setOnClickListener { sendMessage() }
		setupListeners()
		// Also registered in onAttachedToWindow, which removes it first so only one copy is
		// active.
		binding.messageInputContainer.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
		binding.messageEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
			if (hasFocus) {
				editTextFocusListener?.onEditTextFocused()
			}
		}
	}
	
	/**
	 * Both writing modes share background and line limit and differ only in the cloned constraint
	 * layout; currentMode is recorded last so the layout listener compares against it.
	 */
	private fun setMode(newMode: InputMode) {
		when (newMode) {
			InputMode.CIRCLED_MODE -> applyCircledLayout()
			InputMode.WRITING_MODE_SINGLE_LINE -> {
				applyWritingLayout()
				applyConstraintSet(R.layout.mutual_match_message_input_single_line)
			}
			
			InputMode.WRITING_MODE_MULTIPLE_LINE -> {
				applyWritingLayout()
				applyConstraintSet(R.layout.mutual_match_message_input)
			}
		}
		
		currentMode = newMode
	}
	
	private fun applyConstraintSet(layoutId: Int) {
		ConstraintSet().apply {
			clone(context, layoutId)
			// Cloning the layout also takes that layout's visibility for the info button, so the
			// current one from setInfoButtonVisible is copied in before applying.
			setVisibility(binding.infoButton.id, binding.infoButton.visibility)
			applyTo(binding.messageInputContainer)
		}
	}
	
	
	fun clearText() {
		binding.messageEditText.text = null
	}
	
	private fun applyCircledLayout() {
		// 68 dp and a single line give the collapsed look; the writing layout uses 52 dp and up to
		// 5 lines.
		binding.messageInputContainer.minHeight = ViewUtils.dpToPx(context, 68f).toInt()
		binding.messageInputBackground.background = ContextCompat.getDrawable(context, R.drawable.mutual_match_message_input_circled_background)
		binding.messageEditText.maxLines = 1
		applyConstraintSet(R.layout.mutual_match_message_input_circled)
	}
	
	fun setInfoButtonVisible(visible: Boolean){
		binding.infoButton.visibility = if(visible) View.VISIBLE else View.GONE
	}
	
	fun applyWritingLayout() {
		binding.messageInputContainer.minHeight = ViewUtils.dpToPx(context, 52f).toInt()
		binding.messageInputBackground.background = ContextCompat.getDrawable(context, R.drawable.mutual_match_message_input_writing_background)
		binding.messageEditText.maxLines = 5
	}
	
	fun updateLineCount() {
		if (lineCount != binding.messageEditText.lineCount)
			lineCount = binding.messageEditText.lineCount
	}
	
	/**
	 * When disabled, the edit text cannot take focus and a tap shows the dialog from
	 * setInfoAlertDialog, if set; each call replaces the click listener.
	 */
	fun setEditFocusable(enabled: Boolean) {
		binding.messageEditText.isFocusable = enabled
		binding.messageEditText.isFocusableInTouchMode = enabled
		binding.messageEditText.setOnClickListener {
			if (!enabled)
				infoDialog?.show()
		}
	}
	
	fun setSendEnabled(enabled: Boolean) {
		binding.sendButton.isEnabled = enabled
	}
	
	fun checkKeyboardVisibility() {
		val rect = Rect()
		binding.messageInputContainer.getWindowVisibleDisplayFrame(rect)
		val screenHeight = binding.messageInputContainer.rootView.height
		// Height of the window below the visible frame. Example: root 2000 px and frame bottom
		// 1200 give 800, above 300, so the keyboard counts as visible.
		val keypadHeight = screenHeight - rect.bottom
		// The keyboard is considered shown when it covers more than 15% of the screen
		val isKeyboardVisible = keypadHeight > screenHeight * 0.15
		// Only a change from the stored state notifies, so the listener hears each show or hide
		// once.
		when {
			isKeyboardVisible && !keyboardVisible -> {
				onKeyboardVisibilityChanged(true)
			}
			
			!isKeyboardVisible && keyboardVisible -> {
				onKeyboardVisibilityChanged(false)
			}
		}
	}
	
	fun sendMessage() {
		// Posts nothing while the send button is disabled or no listener is set.
		if (binding.sendButton.isEnabled)
			postMessageListener?.let {
				val message = binding.messageEditText.text.toString()
				var startIndex = 0
				var endIndex = message.length - 1
				var isStartCounting = false
				
				// Strips leading and trailing whitespace before posting
				while (startIndex <= endIndex) {
					val char = if (!isStartCounting) message[startIndex] else message[endIndex]
					// Any char at or below the space code, control characters included, counts as
					// whitespace.
					val charIsWhitespace = char <= ' '
					
					if (!isStartCounting) {
						if (!charIsWhitespace) isStartCounting = true
						else startIndex++
					} else {
						if (!charIsWhitespace) break
						else endIndex--
					}
				}
				
				// Example: "  hi " ends with startIndex 2 and endIndex 3, posting "hi"; empty or
				// all-whitespace text posts an empty string. The text is not cleared here;
				// clearText does that.
				it.onPostMessage("text", message.subSequence(startIndex, endIndex + 1).toString())
			}
	}
	
	override fun onKeyboardVisibilityChanged(visible: Boolean) {
		keyboardListener?.onKeyboardVisibilityChanged(visible)
		keyboardVisible = visible
	}
	
	private fun setupListeners() {
		binding.messageEditText.addTextChangedListener(onTextChangedListener)
		binding.messageEditText.setOnEditorActionListener { _, actionId, _ ->
			when (actionId) {
				EditorInfo.IME_ACTION_DONE,
				EditorInfo.IME_ACTION_SEND -> {
					// Hides the keyboard before sending; returning true consumes the action, and
					// other action IDs fall through to default handling.
					ViewUtils.hideKeyboard(binding.messageEditText)
					sendMessage()
					true
				}
				else -> false
			}
		}
	}
	
	/**
	 * The layout and text listeners capture this view, so they are removed on detach and
	 * registered again on attach.
	 */
	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		binding.messageInputContainer.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
		binding.messageInputContainer.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
		// Removed first because setupListeners adds it again, keeping a single watcher.
		binding.messageEditText.removeTextChangedListener(onTextChangedListener)
		setupListeners()
	}

	override fun onDetachedFromWindow() {
		binding.messageInputContainer.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
		binding.messageEditText.removeTextChangedListener(onTextChangedListener)
		binding.messageEditText.setOnEditorActionListener(null)
		super.onDetachedFromWindow()
	}
	
	fun setEditTextFocusedListener(editTextFocusListener: EditTextFocusListener?) {
		this.editTextFocusListener = editTextFocusListener
	}
	
	fun setInfoAlertDialog(infoDialog: AlertDialog?){
		this.infoDialog = infoDialog
		binding.infoButton.setOnClickListener { this.infoDialog?.show() }
	}
	
	fun setKeyboardListener(keyboardListener: KeyboardListener?) {
		this.keyboardListener = keyboardListener
	}
	
	fun setPostMessageListener(postMessageListener: PostMessageListener?) {
		this.postMessageListener = postMessageListener
	}
	
	
	enum class InputMode {
		CIRCLED_MODE, WRITING_MODE_SINGLE_LINE, WRITING_MODE_MULTIPLE_LINE
	}
	
	
}
