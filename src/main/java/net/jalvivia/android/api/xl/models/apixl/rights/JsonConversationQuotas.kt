/*
 * Holds the single required count read from the JSON key "remaining".
 */
package net.jalvivia.android.api.xl.models.apixl.rights

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonConversationQuotas(
    @Json(name = "remaining") val remaining: Int
)
