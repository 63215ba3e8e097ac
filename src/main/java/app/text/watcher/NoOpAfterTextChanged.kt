/*
 * Lambda for afterTextChanged that ignores the edit, used as a default.
 */
package app.text.watcher

import android.text.Editable

object NoOpAfterTextChanged : (Editable?) -> Unit {
  override fun invoke(editable: Editable?) = Unit
}
