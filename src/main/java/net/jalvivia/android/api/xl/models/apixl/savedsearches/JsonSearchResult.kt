/*
 * Holds a saved-search result reference: an optional href and a required type.
 */
package net.jalvivia.android.api.xl.models.apixl.savedsearches

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonSearchResult(
    val href: String?,
    val type: String,
)
