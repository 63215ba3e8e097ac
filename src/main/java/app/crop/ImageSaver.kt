package app.crop

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/**
 * Saver helper
 *
 */
class ImageSaver() {

    /**
     * Writes JPEG at quality 100, overwriting any file of the same name; if compress throws, the
     * stream is still closed.
     */
    fun saveImage(bitmap: Bitmap, directory: String, filename: String): File {
        val file = File(directory, filename)

        FileOutputStream(file).use { outputStream ->
            bitmap.apply {
                compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            }
            outputStream.flush()
        }

        return file
    }

    /**
     * Returns a file: URI string of the saved image.
     */
    fun saveBitmapAsUri(bitmap: Bitmap, directory: String, filename: String): String {
        val file = saveImage(bitmap, directory, filename)
        return file.toURI().toString()
    }
}
