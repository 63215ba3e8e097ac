package audiocallprofile

/**
 * Receives the audio call's member, or the failure to load it.
 */
interface MeldeDexCallback {
    fun onMember(memberAudioCall: AudioCallProfile)
    fun onError(ex: Throwable)
}
