/*
 * Parses JSON whose catalog key holds a single JsonCatalogItem, using a Moshi-generated adapter.
 */
package net.jalvivia.android.api.xl.models.apixl.eligibility

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonCatalog(
    val catalog: JsonCatalogItem
)
