/*
 * Maps category keys to products. If the categories field is absent, it defaults to an empty map.
 */
package net.jalvivia.android.api.xl.models.apixl.eligibility

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonCatalogItem(
    val categories: Map<String, JsonCatalogProduct> = emptyMap()
)
