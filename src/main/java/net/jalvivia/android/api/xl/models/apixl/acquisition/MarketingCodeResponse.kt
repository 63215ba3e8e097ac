/*
 * Holds the optional marketing code read from a JSON marketing_code field.
 */
package net.jalvivia.android.api.xl.models.apixl.acquisition

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingCodeResponse(
    @Json(name = "marketing_code")
    val marketingCode: String?
)
