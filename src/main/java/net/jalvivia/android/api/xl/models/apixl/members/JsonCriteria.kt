/*
 * Pairs an optional field name with an optional list of values.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonCriteria(
    val field: String? = null,
    val values: List<JsonValues>? = null
)
