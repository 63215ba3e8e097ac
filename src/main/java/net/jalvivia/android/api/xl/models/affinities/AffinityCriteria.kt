/*
 * Holds one criterion decoded from JSON: a required field name, identical values that default to
 * empty, and optional discrepant values.
 */
package net.jalvivia.android.api.xl.models.affinities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AffinityCriteria(
    val field: String,
    @Json(name = "identical_values") val identicalAnswers: List<Int> = emptyList(),
    @Json(name = "discrepant_values") val differentAnswers: DifferentAnswers? = null
)
