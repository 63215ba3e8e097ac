/*
 * Carries five optional member fields, each defaulting to null, whose property names are used
 * directly as the JSON keys.
 */
package net.jalvivia.android.api.xl.models.apixl.members.put

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonMutableMember(
    val profile: Map<String, JsonMutableProfileItem>? = null,
    val search: Map<String, JsonMutableProfileItem>? = null,
    val announce: JsonAnnounce? = null,
    val birth_date: String? = null,
    val thematic_announces: List<JsonMutablePriraVan>? = null
)
