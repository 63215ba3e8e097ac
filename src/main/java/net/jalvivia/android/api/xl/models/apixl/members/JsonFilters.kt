/*
 * Holds the filter sections of the JSON. distance, age, refLists and place must be present, while
 * online, profileVerified and extendedMode fall back to null when their keys are absent.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonFilters(
    val distance: JsonFilterDistance,
    val age: JsonFilterAge,
    @Json(name = "is_online") val online: JsonFilterOnline? = null,
    @Json(name = "is_profile_verified") val profileVerified: JsonFilterProfileVerified? = null,
    @Json(name = "reflists") val refLists: Map<String, JsonMoreCriteriaValue>,
    val place: JsonFilterPlace,
    @Json(name = "extended_mode") val extendedMode: JsonFilterExtendedMode? = null
)
