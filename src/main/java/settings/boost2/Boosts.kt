/*
 * Boost summary; the loader reads only its unused count and last expiration.
 */
package settings.boost2

import java.time.OffsetDateTime

data class Boosts(
    var hasActiveBoost: Boolean,
    var endedBoosts: List<EndedBoost>,
    var unusedBoostsCount: Int,
    var lastExpirationDate: OffsetDateTime? = null
)
