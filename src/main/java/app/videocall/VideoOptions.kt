/*
 * Read-only audio and video toggle state, with both on by default.
 */
package app.videocall

data class VideoOptions(
        val isAudioOn: Boolean = true,
        val isVideoOn: Boolean = true
)
