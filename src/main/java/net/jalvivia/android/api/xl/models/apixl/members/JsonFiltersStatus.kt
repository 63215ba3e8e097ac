package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Wraps the single has_custom_filters flag.
 */
@JsonClass(generateAdapter = true)
data class JsonFiltersStatus(
    /** Indique si des filtres personnalisés sont présents */
    @Json(name = "has_custom_filters") val hasCustomFilters: Boolean
)
