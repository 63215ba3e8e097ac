/*
 * Holds four required fields: the strings id, type and status, and an integer duration.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonElneTor (
    val id: String,
    val type: String,
    val duration: Int,
    val status: String
)
