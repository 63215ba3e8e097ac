/*
 * Adapts three lambdas into an Android TextWatcher, forwarding each callback's arguments unchanged
 * to its matching lambda.
 */
package app.text.watcher

import android.text.Editable
import android.text.TextWatcher

/**
 * Constructor order is after, before, on-change, unlike the interface, so callers must pass the
 * lambdas in this order.
 */
class ActionTextWatcher(
  private val afterAction: (Editable?) -> Unit,
  private val beforeAction: (CharSequence?, Int, Int, Int) -> Unit,
  private val onTextChangedAction: (CharSequence?, Int, Int, Int) -> Unit
) : TextWatcher {

  override fun afterTextChanged(s: Editable?) = afterAction.invoke(s)
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
    beforeAction.invoke(s, start, count, after)

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
    onTextChangedAction.invoke(s, start, before, count)

}
