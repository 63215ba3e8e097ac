/*
 * Error entry with a numeric status and an optional code, both defaulted.
 */
package net.jalvivia.android.api.xl.models.apixl

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class XLResultError(
    var status: Int = 0,
    var code: String? = null
)
