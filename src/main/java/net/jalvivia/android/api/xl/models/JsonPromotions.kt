/*
 * Wraps the promotions list; a missing key yields an empty list.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonPromotions(
    val promotions: List<JsonPromotion> = listOf()
)
