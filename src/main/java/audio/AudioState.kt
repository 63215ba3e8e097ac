/*
 * Holds mutable audio state. Only outputType changes are logged, and the log line comes before the
 * value is stored.
 */
package audio

import logging.Logger

class AudioState {
    var lastMode: Int = 0
    var mode: Int = 0
    var outputType: OutputType = OutputType.SPEAKER_PHONE
        set(value) {
            Logger.log("audioState mode set to $value")
            field = value
        }
}
