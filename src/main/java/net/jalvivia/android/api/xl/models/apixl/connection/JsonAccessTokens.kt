package net.jalvivia.android.api.xl.models.apixl.connection

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Token type and access token are required; the rest default to null when absent.
 */
@JsonClass(generateAdapter = true)
data class JsonAccessTokens(
    @Json(name = "access_token") var accessToken: String,
    @Json(name = "token_type") var tokenType: String,
    var expires: Int? = null,
    @Json(name = "expires_in") var expiresIn: Int? = null,
    var enc: String? = null
)
