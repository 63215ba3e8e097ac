/*
 * Reads an audio file's duration from its metadata with MediaMetadataRetriever and truncates it to
 * whole seconds.
 */
package app.audio.record

import android.app.Application
import android.media.MediaMetadataRetriever
import android.net.Uri
import java.io.File

/** Read an audio file to get the duration, in seconds. */
class MediaAudioDurationReader(private val application: Application) : AudioDurationReader {
    override fun readDurationSeconds(file: File): Int {

        val uri = Uri.parse(file.absolutePath)
        val retriever = MediaMetadataRetriever()
        val length = try {
            retriever.setDataSource(application, uri)
            // A missing duration gives 0; finally releases the retriever even when reading throws.
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
        } finally {
            retriever.release()
        }

        // Milliseconds become seconds by integer division, so 2999 ms gives 2.
        return (length / 1000).toInt()
    }
}
