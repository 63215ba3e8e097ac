package net.jalvivia.android.api.xl.models.pictures

import com.squareup.moshi.JsonClass

/**
 * Single optional token; a missing or null session_token gives null.
 */
@JsonClass(generateAdapter = true)
data class JsonVerificationProfileToken(

    val session_token: String? = null,
)
