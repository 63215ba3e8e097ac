/*
 * Wraps one JsonContactFilter, which the JSON stores under the contact_filters key.
 */
package net.jalvivia.android.api.xl.models.apixl.contactfilters

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonContactFilters(
    @Json(name = "contact_filters") var contactFilter: JsonContactFilter
)
