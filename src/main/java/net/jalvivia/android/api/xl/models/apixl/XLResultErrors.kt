/*
 * Error response carrying a numeric code, a message and a list of XLResultError entries.
 */
package net.jalvivia.android.api.xl.models.apixl

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class XLResultErrors(
    var code: Int = 0,
    var message: String? = null,
    var errors: List<XLResultError>? = null
)
