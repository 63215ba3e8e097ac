/*
 * Decides when the promo boost state must be activated again, keeping its record in ElsaDexState
 * and reading time only from the injected Clock.
 */
package elsadex

import java.time.Clock
import java.time.Duration
import java.time.Instant

class ElsaDexExpiryGuard(
    private val stateStore: ElsaDexState,
    private val clock: Clock,
) : PromoStateGuard {

    /**
     * Stores the instant and the type together, so needsActivation returns false for this same
     * type until the expiry passes.
     */
    override fun activate(type: String) {
        stateStore.closedDate = Instant.now(clock)
        stateStore.stateType = type
    }

    /**
     * True if nothing was recorded, if 72 hours or more have passed (closed Monday 10:00, checked
     * Thursday 10:00 is exactly 72h, so true), or if the type differs from the stored one.
     */
    override fun needsActivation(type: String?): Boolean {
        val closedDate: Instant? = stateStore.closedDate
        return closedDate == null
            || Duration.between(closedDate, Instant.now(clock)) >= expiry
            || type != stateStore.stateType
    }

    companion object {
        const val promoStateKey = "promo_state_promo_boost"
        const val activatableStateKey = "activatable_state_promo_boost"
        const val activatedStateKey = "activated_state_promo_boost"
        val expiry: Duration = Duration.ofHours(72)
    }
}
