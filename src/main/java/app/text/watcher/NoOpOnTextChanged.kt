/*
 * Lambda for onTextChanged that does nothing, used as a default.
 */
package app.text.watcher

object NoOpOnTextChanged : (CharSequence?, Int, Int, Int) -> Unit {
  override fun invoke(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit
}
