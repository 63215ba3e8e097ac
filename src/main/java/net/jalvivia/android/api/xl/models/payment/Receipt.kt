package net.jalvivia.android.api.xl.models.payment

import com.squareup.moshi.JsonClass

/**
 * Snake_case property names are the wire keys; all four fields are required and non-null.
 */
@JsonClass(generateAdapter = true)
data class Receipt(
    val sku: String,
    val order_id: String,
    val purchase_token: String,
    val products: List<String>
)
