/*
 * Constant labels, each naming a call engine class method with its parameter types in the form
 * Class.method(Params).
 */
package analytics2

internal object HceMethodNames {
    const val remoteAudioMethod = "HceCall.isRemoteAudioEnabled(String)"
    const val enableSpeakerphoneMethod = "HceMediaController.enableSpeakerphoneMode()"
    const val disableSpeakerphoneMethod = "HceMediaController.disableSpeakerphoneMode()"
    const val sendMethod = "HceDataStream.send(ByteArray)"
    const val setSessionIdMethod = "HceDataStream.setLocalUserSessionId(String)"
}
