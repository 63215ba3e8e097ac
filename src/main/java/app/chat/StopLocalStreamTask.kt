package app.chat

import app.chat.CallManager.callRoom
import app.chat.CallManager.localAudioTrack

internal object StopLocalStreamTask : () -> Unit {

    override fun invoke() {
        enableLocalStream()
    }

    /**
     * Enables the local track and then refreshes the stream.
     */
    private fun enableLocalStream() {
        localAudioTrack?.getLocalTrackId()?.let {
            localAudioTrack?.setStreamAudioEnabled(it, true)
        }
        callRoom?.refreshLocalStream()
    }
}
