/*
 * Wrapper holding an optional match, null when none is given.
 */
package net.jalvivia.android.api.xl.models.blind.date

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonEvvaNixMatch(
    val match: JsonMatchContent?
)
