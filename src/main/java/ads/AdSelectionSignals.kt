package ads

/**
 * The AdSelectionSignals class represents signals used in the ad selection process. It is immutable and may not be null.
 *
 * @param signals The signals used in the ad selection process
 */
class AdSelectionSignals(val signals: String) {
    /**
     * Two instances are equal when their signal strings match, so either can serve as a map key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdSelectionSignals) return false
        return signals == other.signals
    }

    override fun hashCode(): Int {
        return signals.hashCode()
    }

    override fun toString(): String {
        // Prefixes the raw signals with the class name.
        return "AdSelectionSignals: $signals"
    }
}
