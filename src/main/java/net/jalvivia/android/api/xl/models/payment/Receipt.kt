/*
 * Moshi-generated receipt model: @Json maps order_id and purchase_token to camelCase properties;
 * sku and products keep their names.
 */
package net.jalvivia.android.api.xl.models.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Receipt(
    val sku: String,
    @Json(name = "order_id") val orderId: String,
    @Json(name = "purchase_token") val purchaseToken: String,
    val products: List<String>
)
