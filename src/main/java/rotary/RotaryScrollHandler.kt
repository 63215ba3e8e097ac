/*
 * Adapts two optional callbacks to the rotary listener as a Modifier node. Each dispatch forwards
 * the event to its own callback, and both are vars so they can be replaced in place.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package rotary

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier

/**
 * Node for listening rotary events.
 *
 * @see OnRotaryScrollEventElement
 * @see OnPreRotaryScrollEventElement
 */
internal class RotaryScrollHandler(
  var preRotaryScrollHandler: ((RotaryScrollEvent) -> Boolean)?,
  var rotaryScrollHandler: ((RotaryScrollEvent) -> Boolean)?
) : Modifier.Node(), RotaryScrollListener {

  override fun dispatchPreRotaryScroll(event: RotaryScrollEvent): Boolean {
    // A missing pre-scroll handler reports the event as not consumed by returning false.
    return preRotaryScrollHandler?.invoke(event) ?: false
  }

  override fun dispatchRotaryScroll(event: RotaryScrollEvent): Boolean {
    // The main phase follows the same rule: with no handler the result is false.
    return rotaryScrollHandler?.invoke(event) ?: false
  }
}
