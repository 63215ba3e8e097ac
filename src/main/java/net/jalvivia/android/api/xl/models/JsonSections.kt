/*
 * Three block lists, each of which becomes an empty list when it is absent from the JSON.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonSections(
    val popular : List<JsonBlock> = emptyList(),
    val ongoing : List<JsonBlock> = emptyList(),
    val upcoming : List<JsonBlock> = emptyList()
)
