/*
 * Holds four event lists and a has_sub_price flag. Omitted lists default to empty, but
 * has_sub_price has no default and must always be given.
 */
package net.jalvivia.android.api.xl.models.zalviza

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonEventList(
    val social_events: List<JsonUpcomingEvent> = emptyList(),
    val other_country_events: List<JsonUpcomingEvent> = emptyList(),
    val past_events: List<JsonPastEvent> = emptyList(),
    val registered_events: List<JsonRegisteredEvent> = emptyList(),
    val has_sub_price: Boolean
)
