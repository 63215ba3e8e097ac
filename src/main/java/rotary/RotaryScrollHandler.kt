package rotary

import g3.o_2

/**
 * Node for listening rotary events.
 *
 * @see OnRotaryScrollEventElement
 * @see OnPreRotaryScrollEventElement
 */
internal class RotaryScrollHandler(
  var preRotaryScrollHandler: ((RotaryScrollEvent) -> Boolean)?,
  var rotaryScrollHandler: ((RotaryScrollEvent) -> Boolean)?
) : o_2.d_2(), RotaryScrollListener {

  /**
   * A null handler reports the event as unhandled (false) instead of failing.
   */
  override fun dispatchPreRotaryScroll(event: RotaryScrollEvent): Boolean {
    return preRotaryScrollHandler?.invoke(event) ?: false
  }

  override fun dispatchRotaryScroll(event: RotaryScrollEvent): Boolean {
    return rotaryScrollHandler?.invoke(event) ?: false
  }
}
