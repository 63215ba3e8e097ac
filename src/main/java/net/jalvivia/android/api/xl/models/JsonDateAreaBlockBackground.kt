/*
 * Pair of background image strings, squared and banner, decoded by Moshi.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonDateAreaBlockBackground(
    val squared: String,
    val banner: String,
)
