/*
 * Carries an optional percentage and criteria list, both defaulting to null.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonCompatibility(
    var percentage: Int? = null,
    var criterias: List<JsonCriteria>? = null
)
