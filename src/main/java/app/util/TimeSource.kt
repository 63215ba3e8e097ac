/*
 * Returns milliseconds from a swappable provider: the system clock by default, or a fixed value.
 */
package app.util

object TimeSource {

    private var timeProvider: () -> Long = System::currentTimeMillis

    fun now(): Long {
        return timeProvider()
    }

    fun useSystemTime() {
        timeProvider = System::currentTimeMillis
    }

    fun setFixedTime(timeMillis: Long) {
        timeProvider = { timeMillis }
    }
}
