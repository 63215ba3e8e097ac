/*
 * Declares the internal contract for moderation and frame capture: submitting file bytes for
 * moderation, producing a video frame for a session and obtaining per-session moderation SDK
 * metadata.
 */
package app.chat

import content.ContentType
import io.hce.rtcengine.net.data.ResModeration
import moderation.ModerationSdkMetadata
import org.webrtc.VideoFrame

internal interface MediaBridge {
    fun moderateFile(
        file: ByteArray,
        contentType: ContentType,
        callbackUrl: String?,
        metadata: String?,
        useType: String?,
        sdkMetadata: ModerationSdkMetadata,
        moderationServiceName: String
    ): ResModeration

    fun createVideoFrame(sessionId: String): VideoFrame

    fun getSdkMetadata(sessionId: String): ModerationSdkMetadata
}
