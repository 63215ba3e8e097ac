package net.jalvivia.android.api.xl.models.apixl.invitations

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import net.jalvivia.android.api.xl.models.apixl.inbox.Message

/**
 * One invitation thread, shaped like the inbox's ConversationThread; last_message is required.
 * There is no generated adapter: Moshi reads it by reflection (KotlinJsonAdapterFactory).
 */
@JsonClass(generateAdapter = false)
data class JsonInvitationsResult(
    @Json(name = "thread_id") val threadId: String? = null,
    @Json(name = "is_mutual") val isMutual: Boolean? = null,
    @Json(name = "last_message") val lastMessage: Message,
    @Json(name = "is_super_message") val isGalbeZa: Boolean? = null,
    @Json(name = "is_thread_opened") val isThreadOpened: Boolean? = null,
    val profile: JsonProfile? = null
)
