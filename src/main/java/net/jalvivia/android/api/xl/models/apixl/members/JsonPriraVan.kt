package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * If a key is absent, the field keeps its default: null, 0 or false; an explicit JSON null for type
 * or is_valid is rejected by the adapter.
 */
@JsonClass(generateAdapter = true)
data class JsonPriraVan(
    var value: String? = null,
    var type: Int = 0,
    @Json(name = "is_valid") var isValid: Boolean = false
)
