/*
 * Handles picture files for photo selection: it creates a FileProvider URI for a new temp JPEG,
 * checks decoded dimensions against a minimum, and turns a picked URI into a compressed local
 * file. resolveImageFile hands the work to the worker executor. There, copyToCompressedFile looks
 * up the MIME type to choose a file extension, copies the content stream into a temp file and
 * passes that file to the ImageCompressor.
 */
package choosephoto

import android.content.ContentResolver
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import image.compress.ImageCompressor
import logging.Logger
import resources.R
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.file.Files
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Executor
import kotlin.math.min

class PhotoFileManagerImpl(
    private val context: Context,
    private val imageCompressor: ImageCompressor,
    private val contentResolver: ContentResolver,
    private val worker: Executor,
    private val ui: Executor
) : PhotoFileManager {

    /**
     * Throws IOException when the temp file cannot be created. A FileProvider rejection instead
     * logs a warning and returns null. The file name is JPEG_ plus a yyyyMMdd_HHmmss timestamp
     * plus a random suffix added by createTempFile.
     */
    @Throws(IOException::class)
    override fun createTempImageUri(): Uri? {
        var photoUri: Uri? = null
        val timeStamp = SimpleDateFormat(TIMESTAMP_FORMAT, Locale.FRANCE).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(imageFileName, ".jpg", storageDir)
        try {
            // The authority is the package name plus ".provider"; getUriForFile throws
            // IllegalArgumentException when no provider with that authority covers the directory.
            photoUri = FileProvider.getUriForFile(context, context.packageName + ".provider", image)
        } catch (iae: IllegalArgumentException) {
            Logger.instance.warn(iae)
        }
        return photoUri
    }

    override fun isBelowMinimumSize(picture: File, minimumSize: Int): Boolean {
        // Decodes only the bounds, so no pixel memory is allocated. The shorter side is the one
        // compared: for example, 800x600 with a minimum of 640 counts as below. If decoding fails,
        // the sizes are reported as -1, which is below any positive minimum.
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(picture.absolutePath, options)
        return min(options.outHeight, options.outWidth) < minimumSize
    }

    override fun resolveImageFile(
        imageUri: Uri,
        onError: () -> Unit,
        onFile: (File) -> Unit
    ) {
        // Both callbacks run on the worker thread, not the caller's, so any UI work inside them
        // must be posted elsewhere.
        worker.execute {
            val picture = copyToCompressedFile(imageUri)

            if (picture != null) {
                onFile(picture)
            } else {
                onError()
            }
        }
    }

    private fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (e: Exception) {
            Logger.instance.error(e)
        }
    }

    @Throws(IOException::class)
    private fun copyStream(out: FileOutputStream, inputStream: InputStream?) {
        // A null stream copies nothing, leaving the target file empty for the compressor.
        inputStream?.let {
            var count: Int
            val data = ByteArray(BUFFER_SIZE)
            count = it.read(data, 0, BUFFER_SIZE)
            // read returns -1 only at end of stream; a zero count writes nothing and reading
            // continues.
            while (count != -1) {
                out.write(data, 0, count)
                count = it.read(data, 0, BUFFER_SIZE)
            }
            out.flush()
        }
    }

    /**
     * Any failure, including a failed query, is logged and becomes null, so the temp file is then
     * created without a known extension.
     */
    private fun getMimeType(uri: Uri): String? {
        return try {
            when (uri.scheme) {
                ContentResolver.SCHEME_FILE -> probeMimeType(uri.toFile())
                ContentResolver.SCHEME_CONTENT -> {
                    context.contentResolver
                        .query(uri, arrayOf(MediaStore.MediaColumns.MIME_TYPE), null, null, null)
                        ?.use { cursor ->
                            if (cursor.moveToNext()) cursor.getString(0) else null
                        }
                }
                else -> null
            }
        } catch (t: Throwable) {
            Logger.instance.tag("Photo").warn(t)
            null
        }
    }

    @Throws(IOException::class)
    private fun probeMimeType(file: File): String? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Files.probeContentType(file.toPath())
        } else {
            // Before API 26 the type comes from the path's extension; for example, photo.png gives
            // image/png, and an unknown extension gives null.
            val extension = file.path.let(MimeTypeMap::getFileExtensionFromUrl)
            extension?.let(MimeTypeMap.getSingleton()::getMimeTypeFromExtension)
        }
    }

    private fun copyToCompressedFile(uri: Uri): File? {
        var out: FileOutputStream? = null
        var inputStream: InputStream? = null
        var tempFile: File? = null

        return try {
            val extension = getMimeType(uri)
                ?.let(MimeTypeMap.getSingleton()::getExtensionFromMimeType)

            // With a null extension, createTempFile uses its default .tmp suffix. The file is
            // placed in the system temp directory.
            val file: File = File.createTempFile(UUID.randomUUID().toString(), extension?.let { ".$it" })
            tempFile = file

            inputStream = contentResolver.openInputStream(uri)
            out = FileOutputStream(file)
            copyStream(out, inputStream)
            // Both streams are closed before compression so that every copied byte is on disk when
            // the compressor reads the file.
            closeQuietly(out)
            inputStream?.let(::closeQuietly)
            val compressedPicture = imageCompressor.compress(file)
            // The uncompressed copy is deleted when the compressor returns a different file or
            // null. If it returns the same file, that file is the result and is kept.
            if (compressedPicture != file) file.delete()
            // A null result shows a toast through the ui executor and logs an oom message, then
            // reaches the caller as null, which triggers onError.
            if (compressedPicture == null) {
                ui.execute {
                    Toast.makeText(context, R.string.photo_compression_error, Toast.LENGTH_SHORT).show()
                }

                Logger.instance.tag("CompressPhoto").info("oom compressing photo")
            }
            compressedPicture
        } catch (e: Exception) {
            // Only these four exception types close the streams, delete the partial temp file and
            // yield null. Any other exception propagates out of the worker task, and neither
            // callback is called.
            when (e) {
                is IOException, is SecurityException, is IllegalStateException, is IllegalArgumentException -> {
                    Logger.instance.warn(e)
                    out?.let(::closeQuietly)
                    inputStream?.let(::closeQuietly)
                    tempFile?.delete()
                    null
                }
                else -> throw e
            }
        }
    }

    companion object {
        private const val BUFFER_SIZE = 2048
        private const val TIMESTAMP_FORMAT = "yyyyMMdd_HHmmss"
    }
}
