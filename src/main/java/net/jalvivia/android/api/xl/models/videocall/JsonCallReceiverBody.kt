/*
 * Request body with receiver, audio-only flag and meta; Moshi generates its adapter.
 */
package net.jalvivia.android.api.xl.models.videocall

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class JsonCallReceiverBody(
  public val receiver: String,
  public val audio_only: Boolean,
  public val meta: JsonMetaOrigin
)
