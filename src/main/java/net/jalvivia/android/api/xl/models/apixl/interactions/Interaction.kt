/*
 * Describes one interaction with nullable, mutable fields that default to null, reading
 * rate_status into rateStatus and the date as an OffsetDateTime, with shared string constants.
 */
package net.jalvivia.android.api.xl.models.apixl.interactions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class Interaction(
    var type: String? = null,
    var direction: String? = null,
    @Json(name = "rate_status")
    var rateStatus: String? = null,
    var date: OffsetDateTime? = null,
    var links: InteractionLinks? = null
) {
    /**
     * The class itself never reads these constants; they are plain strings that callers can
     * compare against.
     */
    companion object {
        const val FAVORITES = "favorites"
        const val VISITS = "visits"
        const val DATEROULETTE = "dateroulette"
        const val BLACKLIST = "blacklist"
        const val PROFILESWIPE = "profileswipe"
        const val RATING = "rating"
        const val INFINITEPOLARIS = "infinitepolaris"

        const val SENT = "sent"
        const val RECEIVED = "received"

        const val YES = "yes"
        const val NO = "no"
    }
}
