package net.jalvivia.android.api.xl.models.zalviza

import wp.JsonClass

/**
 * Absent or null contact_information yields a null property, not a failure.
 */
@JsonClass(generateAdapter = true)
data class JsonContactInformation(
  val contact_information: JsonRegistrationContactInformation? = null
)
