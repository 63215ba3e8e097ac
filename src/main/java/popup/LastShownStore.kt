package popup

import java.time.Clock
import java.time.Instant

interface LastShownStore {
  /**
   * Null means the popup has never been shown.
   */
  var lastShown: Instant?

  fun isDue(clock: Clock): Boolean
}
