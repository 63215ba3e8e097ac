/*
 * A closed set of notification states; only Open carries data, which is the texts shown and the
 * start and end of its window.
 */
package evvanix

import java.time.OffsetDateTime

sealed class EvvaNixState {
    object Hidden : EvvaNixState()
    object Inactive : EvvaNixState()
    object Expired : EvvaNixState()
    data class Open(
        val title: String,
        val description: String,
        val labelTracking: String,
        val startDate: OffsetDateTime,
        val endDate: OffsetDateTime,
    ) : EvvaNixState()
}
