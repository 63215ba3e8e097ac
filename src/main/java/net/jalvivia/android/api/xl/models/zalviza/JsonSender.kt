package net.jalvivia.android.api.xl.models.zalviza

import com.squareup.moshi.JsonClass

/**
 * Both names are required and non-null, so JSON missing either fails to parse.
 */
@JsonClass(generateAdapter = true)
data class JsonSender(
    val first_name: String,
    val last_name: String
)
