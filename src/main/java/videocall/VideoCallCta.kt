package videocall

/**
 * The member shown on the video call's call-to-action.
 */
data class VideoCallCta(
    val id: String,
    val nickname: String,
    val male: Boolean
)
