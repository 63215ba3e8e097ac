package rtc

/**
 * Outcome of one SDP create or set call (org.webrtc.SdpObserver).
 */
interface DialogEventListener {
    fun onCreateSuccess(sdp: SessionDescription2)
    fun onSetSuccess()
    fun onCreateFailure(error: String)
    fun onSetFailure(error: String)
}
