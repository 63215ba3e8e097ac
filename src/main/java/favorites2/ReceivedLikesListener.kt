package favorites2

/** Told each time the received likes list comes back on screen. */
interface ReceivedLikesListener {
    fun onReceivedLikesResumed()
}
