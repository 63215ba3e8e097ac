package io.hce.rtcengine.moderation

/**
 * Represents a moderation job with its identifying information.
 * 
 * @property id Unique identifier for the moderation job
 * @property acceptedAt Timestamp indicating when the job was accepted
 * @property callbackUrl Callback URL where moderation results will be sent
 */
data class ModerationJob(
    val id: String,
    val acceptedAt: String,
    val callbackUrl: String
)
