/*
 * Pairs a nullable field name with its SimilarityValues list, empty by default.
 */
package net.jalvivia.android.api.xl.models.similarities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Similarity(
    val field: String? = null,
    val values: List<SimilarityValues> = listOf()
)
