/*
 * Holds one nullable reason string, mapped to the JSON key reason through Moshi.
 */
package net.jalvivia.android.api.xl.models.apixl.accounts.arcancellation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Reason(
    @Json(name = "reason")
    var reason: String? = null
)
