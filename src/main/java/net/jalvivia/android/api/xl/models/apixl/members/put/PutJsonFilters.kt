/*
 * Holds a set of filters that map to JSON keys, renamed to snake_case where @Json says so;
 * distance, age, place and the reflists map are required, while the online, profile-verified and
 * extended-mode filters may be null.
 */
package net.jalvivia.android.api.xl.models.apixl.members.put

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PutJsonFilters(
  val distance: PutJsonFilterDistance,
  val age: PutJsonFilterAge,
  @Json(name = "is_online") val online: PutJsonFilterOnline? = null,
  @Json(name = "is_profile_verified") val profileVerified: PutJsonFilterProfileVerified? = null,
  @Json(name = "reflists") val refLists: Map<String, PutJsonMoreCriteriaValue>,
  val place: PutJsonFilterPlace,
  @Json(name = "extended_mode") val extendedMode: PutJsonFilterExtendedMode? = null
)
