/*
 * Moshi model for a created message's id, thread_id and harassment, all nullable.
 */
package net.jalvivia.android.api.xl.models.apixl.conversation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageCreated(
    var id: String? = null,
    var thread_id: String? = null,
    var harassment: String? = null
)
