/*
 * Video-call rights: whether video chat is enabled, plus its access status.
 */
package net.jalvivia.android.api.xl.models.videocall

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonRightsVideoCall(
    val is_videochat_enabled: Boolean,
    val video_call_status: AccessStatus
)
