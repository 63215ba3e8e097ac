package app.chat

import app.chat.CallManager.callRoom
import app.chat.CallManager.localAudioTrack

internal object StopLocalStreamTask : () -> Unit {

    override fun invoke() {
        stopLocalStream()
    }

    /**
     * Despite the name, this enables the local track and then refreshes the stream.
     */
    private fun stopLocalStream() {
        localAudioTrack?.getLocalTrackId()?.let {
            localAudioTrack?.setTrackEnabled(it, true)
        }
        callRoom?.refreshLocalStream()
    }
}
