/*
 * Call summary that CallMessageRepositoryImpl assembles from video-call and member lookups.
 */
package callmessage

data class CallMessageInfos(
    val roomId: String,
    val status: CallMessageStatus,
    val duration: Int,
    val memberName: String,
    val isAudioOnly: Boolean,
    val isMale: Boolean
)
