/*
 * Holds whether incognito mode is on and when it ends.
 */
package app.incognito

import java.time.OffsetDateTime

data class Incognito(val isEnabled: Boolean, val endTime: OffsetDateTime)
