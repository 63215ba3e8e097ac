/*
 * Turns the input view's send button on and off as its text changes. Empty text disables it, and
 * text changed from the start position enables it. Other edits leave it as is.
 */
package net.jalvivia.android.bellevo.view.message

import android.text.Editable
import android.text.TextWatcher

class MessageTextWatcher(private val view: BelleVoMessageInputView): TextWatcher {
	
	
	override fun afterTextChanged(s: Editable?) {
	}
	
	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
	}
	
	override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
		when {
			text.isNullOrEmpty() -> {
				view.binding.sendButton.isEnabled = false
			}
			text.isNotEmpty() && start == 0 -> {
				view.binding.sendButton.isEnabled = true
			}
		}
		
		
	}
}
