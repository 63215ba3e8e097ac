/*
 * Data holder for one nullable urls string, parsed by Moshi.
 */
package net.jalvivia.android.api.xl.models.apixl.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentUrl(
    var urls: String? = null

)
