/*
 * Contract for persisting when something was last shown and judging against a clock whether it is
 * due again.
 */
package popup

import java.time.Clock
import java.time.Instant

interface LastShownStore {
  fun getLastShown(): Instant?

  fun setLastShown(instant: Instant?)

  fun isDue(clock: Clock): Boolean
}
