package choosephoto

import android.net.Uri
import java.io.File
import java.io.IOException

/**
 * Manages local photo files for the choose picture screen:
 * creating temporary URIs, resolving picture files from content URIs and compressing them.
 */
interface PhotoFileManager {

    /**
     * Returns null when no content URI can be made for the created file.
     */
    @Throws(IOException::class)
    fun createTempImageUri(): Uri?

    fun isBelowMinimumSize(picture: File, minimumSize: Int): Boolean

    /**
     * onError or onFile is called exactly once; the thread it runs on is up to the implementation.
     */
    fun resolveImageFile(
        imageUri: Uri,
        onError: () -> Unit,
        onFile: (File) -> Unit
    )
}
