/*
 * Wraps a parsed thread list read from the JSON key results, plus optional meta.
 */
package net.jalvivia.android.api.xl.models.apixl.inbox

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Threads(
    @Json(name = "results")
    val threads: List<ConversationThread>,
    val meta: Meta? = null
)
