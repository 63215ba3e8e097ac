/*
 * Holds an interaction count with optional direction and status strings.
 */
package net.jalvivia.android.api.xl.models.apixl.interactions

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Counter(
    var direction: String? = null,
    var status: String? = null,
    var total: Int = 0
)
