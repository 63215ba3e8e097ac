/*
 * Moshi-mapped wrapper holding optional registration contact details under one JSON key.
 */
package net.jalvivia.android.api.xl.models.zalviza

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonContactInformation(
  val contact_information: JsonRegistrationContactInformation? = null
)
