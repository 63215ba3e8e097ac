/*
 * Extension functions that attach a TextWatcher to a TextView and return it, so it can later be
 * removed. addTextWatcher takes any of the three callbacks and fills the missing ones with the
 * no-op lambdas, while each do-variant builds an anonymous watcher that forwards one callback and
 * ignores the other two.
 */
package app.text.watcher

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/**
 * Each call registers a new watcher, so repeated calls stack listeners rather than replacing one.
 */
fun TextView.addTextWatcher(
  beforeTextChanged: (CharSequence?, Int, Int, Int) -> Unit = NoOpBeforeTextChanged,
  onTextChanged: (CharSequence?, Int, Int, Int) -> Unit = NoOpOnTextChanged,
  afterTextChanged: (Editable?) -> Unit = NoOpAfterTextChanged
): TextWatcher = ActionTextWatcher(afterTextChanged, beforeTextChanged, onTextChanged).also {
  addTextChangedListener(it)
}

/**
 * crossinline is needed because action is called from inside the anonymous watcher, not directly
 * in the inline body.
 */
inline fun TextView.doAfterTextChanged(
  crossinline action: (Editable?) -> Unit
): TextWatcher = object : TextWatcher {
  override fun beforeTextChanged(
    sequence: CharSequence?, start: Int, count: Int, after: Int
  ) = Unit

  override fun onTextChanged(
    sequence: CharSequence?, start: Int, before: Int, count: Int
  ) = Unit

  override fun afterTextChanged(editable: Editable?) {
    action.invoke(editable)
  }
}.also { addTextChangedListener(it) }

inline fun TextView.doBeforeTextChanged(
  crossinline action: (CharSequence?, Int, Int, Int) -> Unit
): TextWatcher = object : TextWatcher {
  override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    action.invoke(sequence, start, count, after)
  }

  override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit
  override fun afterTextChanged(editable: Editable?) = Unit
}.also { addTextChangedListener(it) }

inline fun TextView.doOnTextChanged(
  crossinline action: (CharSequence?, Int, Int, Int) -> Unit
): TextWatcher = object : TextWatcher {
  override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit
  // Per TextWatcher, the third argument is the replaced length and the fourth the inserted length.
  override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    action.invoke(sequence, start, before, count)
  }

  override fun afterTextChanged(editable: Editable?) = Unit
}.also { addTextChangedListener(it) }
