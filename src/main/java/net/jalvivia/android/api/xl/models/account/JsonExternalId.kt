/*
 * Holds one optional external identifier read from the JSON key external_id, null when the key is
 * absent.
 */
package net.jalvivia.android.api.xl.models.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonExternalId(
    @Json(name = "external_id")
    val externalId: String? = null,
)
