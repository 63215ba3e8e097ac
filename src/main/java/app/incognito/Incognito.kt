package app.incognito

import java.time.OffsetDateTime

/**
 * Despite its name, remainingTime is a point in time, not a duration.
 */
data class Incognito(val isEnabled: Boolean, val remainingTime: OffsetDateTime)
