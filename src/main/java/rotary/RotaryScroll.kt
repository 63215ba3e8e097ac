package rotary

import androidx.compose.ui.input.rotary.OnPreRotaryScrollEventElement
import androidx.compose.ui.input.rotary.OnRotaryScrollEventElement
import g3.o_2

/**
 * Both functions only wrap the handler in an element and chain it through w2.
 */
fun o_2.onPreRotaryScrollEvent(onPreRotaryScrollEvent: (RotaryScrollEvent) -> Boolean): o_2 {
  return w2(OnPreRotaryScrollEventElement(onPreRotaryScrollEvent))
}

fun o_2.onRotaryScrollEvent(onRotaryScrollEvent: (RotaryScrollEvent) -> Boolean): o_2 {
  return w2(OnRotaryScrollEventElement(onRotaryScrollEvent))
}
