/*
 * Pairs a private reactivatable flag, read only through isReactivatable, with an end date, and
 * toString prints both.
 */
package billing.model

import java.time.OffsetDateTime

data class Reactivation(
        private val reactivatable: Boolean,
        val endDate: OffsetDateTime,
) {
    fun isReactivatable(): Boolean {
        return reactivatable
    }

    override fun toString(): String {
        return "Reactivation(isReactivatable=" + reactivatable + ", endDate=" + endDate + ")"
    }
}
