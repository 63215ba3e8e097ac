package audiocall

/**
 * The member called by audio: the photos are the main picture, blurred and plain.
 */
data class AudioCallProfile(
    val aboId: String,
    val nickname: String,
    val blurredPhoto: String?,
    val mainPhoto: String?,
    val isMale: Boolean
)
