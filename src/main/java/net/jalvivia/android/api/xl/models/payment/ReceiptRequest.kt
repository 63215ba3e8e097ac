/*
 * Moshi-generated wrapper placing one Receipt object under the JSON key receipts.
 */
package net.jalvivia.android.api.xl.models.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceiptRequest(
    val receipts: Receipt
)
