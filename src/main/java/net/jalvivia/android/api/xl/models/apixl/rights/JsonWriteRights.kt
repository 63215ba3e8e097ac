/*
 * Holds write-rights data read from JSON: optional conversation quotas, an eco model, a list of
 * blocked strings, and a flag that defaults to false.
 */
package net.jalvivia.android.api.xl.models.apixl.rights

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonWriteRights(
    @Json(name = "conversation_quota")
    val conversationQuotas: JsonConversationQuotas?,
    @Json(name = "ecomodel")
    val ecomodel: JsonEcoModel,
    @Json(name = "blocked")
    val blocked: List<String>,
    @Json(name = "mutual_should_open_conversation")
    val mutualShouldOpenConversation: Boolean = false,
)
