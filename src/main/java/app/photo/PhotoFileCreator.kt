/*
 * Creates an empty, uniquely named JPEG file in the app's external pictures directory. It returns
 * a content Uri for that file from FileProvider under the authority packageName plus ".provider".
 * A provider with that authority must be declared for the lookup to succeed.
 */
package app.photo

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal object PhotoFileCreator {

    const val timestampPattern: String = "yyyyMMdd_HHmmss"

    @Throws(IOException::class)
    fun createImageUri(context: Context): Uri? {
        // Create an image file name
        val timeStamp = SimpleDateFormat(timestampPattern, Locale.FRANCE).format(Date())

        // createTempFile inserts random characters after the prefix, so two calls within the same
        // second still get distinct files.
        val imageFile = File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        )

        return FileProvider.getUriForFile(
            context,
            context.packageName + ".provider",
            imageFile
        )
    }
}
