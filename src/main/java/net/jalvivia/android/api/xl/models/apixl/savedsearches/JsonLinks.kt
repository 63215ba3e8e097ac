/*
 * Holds optional search-result links, with the JSON name as property name.
 */
package net.jalvivia.android.api.xl.models.apixl.savedsearches

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class JsonLinks(
    val search_result: JsonSearchResult?
)
