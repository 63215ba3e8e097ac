package app.audio.record

import java.io.File

/** Read an audio file to get the duration, in seconds. */
interface AudioDurationReader {
    /**
     * Whole seconds, truncated.
     */
    fun readDurationSeconds(file: File): Int
}
