/*
 * Shows the GalvoRio promo when the last showing is more than 15 days old and eligibility for
 * "opt_zen" is exactly true. The due test runs first, so eligibility is only queried when the
 * promo is due. The timestamp is stored before the presenter is called.
 */
package app.galvorio

import app.galvorio.store.GalvoRioDateKeeper
import eligibility.EligibilityChecker
import java.time.Clock
import java.time.Duration
import java.time.Instant

internal class GalvoRioTriggerImpl(
  private val presenter: GalvoRioPresenter,
  private val eligibilityChecker: EligibilityChecker,
  private val galvoRioDateKeeper: GalvoRioDateKeeper,
  private val clock: Clock,
) :
  GalvoRioTrigger {

  override fun check() {
    if (isPromoDue() && eligibilityChecker.isEligible("opt_zen") == true) {
      galvoRioDateKeeper.setLastShown(Instant.now(clock).toEpochMilli())
      presenter.showGalvoRio()
    }
  }

  private fun isPromoDue(): Boolean {
    val lastShownTimestamp = galvoRioDateKeeper.getLastShown()
    // A missing timestamp counts as due. The comparison is strict, so exactly 15 days after the
    // last showing is not yet due.
    return lastShownTimestamp == null ||
        Duration.between(
            Instant.ofEpochMilli(lastShownTimestamp),
            clock.instant()
        ) > Duration.ofDays(15L)
  }
}
