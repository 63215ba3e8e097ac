package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent keys fall back to null, 0 and false through the constructor defaults; an explicit JSON
 * null for type or is_valid is rejected by the adapter.
 */
@JsonClass(generateAdapter = true)
data class JsonPriraVan(
    @param:Json(name = "value") val value: String? = null,
    @param:Json(name = "type") val type: Int = 0,
    @param:Json(name = "is_valid") val isValid: Boolean = false
)
