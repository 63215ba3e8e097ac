/*
 * Model with two string-keyed JsonProfileItem maps, profile and search, both defaulting to empty.
 */
package net.jalvivia.android.api.xl.models.referentiallists

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonReferentialListsSection(
    val profile: Map<String, JsonProfileItem> = emptyMap(),
    val search: Map<String, JsonProfileItem> = emptyMap()
)
