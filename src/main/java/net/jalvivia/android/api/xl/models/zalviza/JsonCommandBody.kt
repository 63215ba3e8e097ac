/*
 * Request body holding an optional product list, null by default.
 */
package net.jalvivia.android.api.xl.models.zalviza

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonCommandBody(
    val products: List<JsonCommandProduct>? = null
)
