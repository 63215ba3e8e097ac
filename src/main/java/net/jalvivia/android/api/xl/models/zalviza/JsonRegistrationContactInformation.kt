/*
 * Holds four optional contact strings, each defaulting to null, with a generated Moshi adapter.
 */
package net.jalvivia.android.api.xl.models.zalviza

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonRegistrationContactInformation(
    val first_name: String? = null,
    val last_name: String? = null,
    val phone_country_iso_code: String? = null,
    val phone_number: String? = null
)
