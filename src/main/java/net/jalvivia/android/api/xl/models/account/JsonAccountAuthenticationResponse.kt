/*
 * Wraps the authentication object found under the "authentication" key, or null when that key is
 * missing.
 */
package net.jalvivia.android.api.xl.models.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonAccountAuthenticationResponse(
    @Json(name = "authentication")
    val jsonAccountAuthentication: JsonAccountAuthentication? = null
)
