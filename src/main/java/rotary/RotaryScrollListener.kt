package rotary

import androidx.compose.ui.ExperimentalComposeUiApi
import app.util5.h_2

/**
 * Interface for nodes that are able to handle rotary events.
 *
 * See also: [RotaryScrollHandler]
 */
@ExperimentalComposeUiApi
internal interface RotaryScrollListener : h_2 {

  /**
   * Both dispatch methods return whether the event was handled.
   */
  fun dispatchPreRotaryScroll(event: RotaryScrollEvent): Boolean

  fun dispatchRotaryScroll(event: RotaryScrollEvent): Boolean
}
