/*
 * Holds one place choice as a numeric id and a text label.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonFilterPlaceData(
    val id: Int,
    val label: String
)
