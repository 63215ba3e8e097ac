/*
 * Carries the string list from the JSON field "can_access", which must be present and not null.
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonFreeIncognito(

    @Json(name = "can_access") val canAccess: List<String>

)
