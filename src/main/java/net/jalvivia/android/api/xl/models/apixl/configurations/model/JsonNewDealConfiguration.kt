/*
 * Holds one optional string mode read from the contact_filter_eligibility_mode key.
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonNewDealConfiguration(
    @Json(name = "contact_filter_eligibility_mode") val contactFilterEligibilityMode: String?
)
