/*
 * Holds the session token, read from the JSON key session_token, or null when absent.
 */
package net.jalvivia.android.api.xl.models.pictures

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonVerificationProfileToken(

    @Json(name = "session_token") val sessionToken: String? = null,
)
