/*
 * Groups the custom-filters status with the filter settings in one object.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonMemberFilters(
    val status: JsonFiltersStatus,
    val filters: JsonFilters
)
