/*
 * Data holder for a receiver's four required JSON string fields.
 */
package net.jalvivia.android.api.xl.models.zalviza

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonReceiver(
    val first_name: String,
    val last_name: String,
    val email: String,
    val gender: String
)
