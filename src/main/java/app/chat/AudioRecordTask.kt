/*
 * Fetches the call room's recording data and delivers it to an AudioDataListener. The fetch runs
 * on the audio encoding thread, and every listener callback runs on the main thread. A failed
 * check, missing data or an exception in either stage is reported as AUDIO_ERROR through onError.
 */
package app.chat

import io.hce.rtcengine.AudioDataListener
import io.hce.rtcengine.HceError
import app.chat.CallManager.callRoom
import app.chat.CallManager.checkInitialized
import app.chat.CallManager.checkJoinedChannel
import app.chat.ThreadDispatcher.executeOnAudioEncodingThread
import app.chat.ThreadDispatcher.runOnMainThread

internal class AudioRecordTask(
    private val listener: AudioDataListener
) : () -> Unit {

    override fun invoke() {
        recordAudio()
    }

    private fun recordAudio() {
        try {
            checkInitialized()
            checkJoinedChannel()

            // A null callRoom makes this comparison false rather than true, so only an existing
            // room that reports no data returns early here; a missing room surfaces later as null
            // bytes.
            if (callRoom?.hasRecordingData() == false) {
                runOnMainThread {
                    listener.onError(HceError(HceError.Code.AUDIO_ERROR, "empty recording data"))
                }
                return
            }

            executeOnAudioEncodingThread {
                try {
                    // This runs later on the encoding thread, so callRoom is read again here and
                    // may not be the room checked above.
                    val bytes = callRoom?.getRecordingData()
                    runOnMainThread {
                        if (bytes == null) {
                            listener.onError(HceError(HceError.Code.AUDIO_ERROR, "empty recording data"))
                        } else {
                            listener.onAudioData(bytes)
                        }
                    }
                } catch (e: Exception) {
                    runOnMainThread {
                        listener.onError(
                            HceError(
                                HceError.Code.AUDIO_ERROR,
                                "local audio data encoding failed",
                                e
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Catches failures of the initialization and join checks, which are thrown before
            // anything is scheduled; exceptions inside the scheduled block are handled by its own
            // catch.
            runOnMainThread {
                listener.onError(
                    HceError(
                        HceError.Code.AUDIO_ERROR,
                        "local audio data encoding failed",
                        e
                    )
                )
            }
        }
    }
}
