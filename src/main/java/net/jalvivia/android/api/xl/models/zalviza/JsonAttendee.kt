/*
 * Describes an attendee as read from JSON. Id, gender and status are required, while the other
 * fields may be absent and default to null. Status strings map onto enum constants through their
 * lowercase names. Nested types model a city location and a list of interactions.
 */
package net.jalvivia.android.api.xl.models.zalviza

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture

@JsonClass(generateAdapter = true)
data class JsonAttendee(
    val aboid: Int,
    val nickname: String? = null,
    val age: Int? = null,
    val gender: String,
    val pictures: List<Picture>? = null,
    val geo: Geo? = null,
    val interactions: List<Interaction>? = null,
    val status: AttendeeStatus
) {

    @JsonClass(generateAdapter = false)
    enum class AttendeeStatus {
        @Json(name = "active")
        ACTIVE,

        @Json(name = "disabled")
        DISABLED,

        @Json(name = "suspended")
        SUSPENDED,

        @Json(name = "invalid")
        INVALID
    }

    @JsonClass(generateAdapter = true)
    data class Geo(
        val city: City
    )

    @JsonClass(generateAdapter = true)
    data class City(
        val name: String
    )

    @JsonClass(generateAdapter = true)
    data class Interaction(
        val type: String,
        val direction: String
    ) {
        /**
         * String constants for comparing against interaction fields, which are kept as plain
         * strings rather than enums.
         */
        companion object {
            const val SENT = "sent"
            const val BLACKLIST = "blacklist"
        }
    }
}
