/*
 * Holds an access-token response where access_token and token_type are required, and the expiry
 * numbers and enc default to null.
 */
package net.jalvivia.android.api.xl.models.apixl.connection

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonAccessTokens(
    @Json(name = "access_token") @JvmField var accessToken: String,
    @Json(name = "token_type") @JvmField var tokenType: String,
    @JvmField var expires: Int? = null,
    @Json(name = "expires_in") @JvmField var expiresIn: Int? = null,
    @JvmField var enc: String? = null
)
