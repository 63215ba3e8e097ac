package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonClass

/**
 * Filter online profiles.
 *
 */
@JsonClass(generateAdapter = true)
data class JsonFilterOnline(
    val value: Boolean
)
