package rotary

import androidx.compose.ui.input.rotary.OnPreRotaryScrollEventElement
import androidx.compose.ui.input.rotary.OnRotaryScrollEventElement
import androidx.compose.ui.Modifier

/**
 * Both functions only wrap the handler in an element and chain it through then.
 */
fun Modifier.onPreRotaryScrollEvent(onPreRotaryScrollEvent: (RotaryScrollEvent) -> Boolean): Modifier {
  return then(OnPreRotaryScrollEventElement(onPreRotaryScrollEvent))
}

fun Modifier.onRotaryScrollEvent(onRotaryScrollEvent: (RotaryScrollEvent) -> Boolean): Modifier {
  return then(OnRotaryScrollEventElement(onRotaryScrollEvent))
}
