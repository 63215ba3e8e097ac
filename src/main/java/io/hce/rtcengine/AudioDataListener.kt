/*
 * Callback pair delivering raw audio bytes, or an HceError instead.
 */
package io.hce.rtcengine

interface AudioDataListener {
    fun onAudioData(data: ByteArray)
    fun onError(error: HceError)
}
