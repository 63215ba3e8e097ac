/*
 * Two integer lists, me and other, each empty when absent from JSON.
 */
package net.jalvivia.android.api.xl.models.affinities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DifferentAnswers(
    val me: List<Int> = emptyList(),
    val other: List<Int> = emptyList()
)
