/*
 * Treats a millisecond epoch timestamp as expired when it is null or more than 48 hours older than
 * the clock's current instant.
 */
package app.layers

import java.time.Clock
import java.time.Duration
import java.time.Instant

class ConnectionExpiryChecker(private val clock: Clock) {

    fun isExpired(timeStamp: Long?): Boolean {
        if (timeStamp == null) return true
        val instant = Instant.ofEpochMilli(timeStamp)
        return Duration.between(instant, Instant.now(clock)) > Duration.ofHours(48)
    }
}
