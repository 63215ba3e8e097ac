/*
 * Wraps an optional InteractionsCounters object under the key counters.
 */
package net.jalvivia.android.api.xl.models.apixl.interactions

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Counters(
    var counters: InteractionsCounters? = null
)
