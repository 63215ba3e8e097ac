/*
 * Moshi-generated model reading a nested JsonToken object from the JSON key token.
 */
package net.jalvivia.android.api.xl.models.autologin

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonAutoLogin(
    val token: JsonToken
)
