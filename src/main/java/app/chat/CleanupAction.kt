/*
 * Tears down the current session by muting the local audio stream when it has a stream id, then
 * closing any open call room.
 */
package app.chat

object CleanupAction : () -> Unit {

    override fun invoke() {
        resetSession()
    }

    private fun resetSession() {
        val streamId = with(CallManager.localAudioTrack) { this?.getLocalStreamId() }

        if (streamId != null) {
            CallManager.localAudioTrack?.setStreamAudioEnabled(streamId, false)
        }

        val h = CallManager.callRoom
        h?.close()
    }
}
