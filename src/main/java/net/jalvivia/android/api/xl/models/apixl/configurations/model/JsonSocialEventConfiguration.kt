/*
 * Holds two optional strings: default_country_id, mapped to defaultCountryId, and cgv, kept under
 * its own name.
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonSocialEventConfiguration(
    @Json(name = "default_country_id") val defaultCountryId: String?,
    val cgv: String?
)
