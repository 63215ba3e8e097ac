/*
 * Accepts a photo URI only when its extension is JPEG, JPG or PNG and the shorter side of its
 * image reaches a given minimum.
 */
package photo.upload.repository

import android.graphics.BitmapFactory
import android.net.Uri
import photo.upload.picker.PhotoUriChecker
import java.util.Locale
import kotlin.math.min

class PhotoFileCheckerImpl : PhotoUriChecker {

    /**
     * @return true if the [imageUri] definition is compatible with the [minimumDefinition]
     */
    override fun canAccess(imageUri: Uri, minimumDefinition: Int): Boolean {
        // With inJustDecodeBounds set, decoding reads only the dimensions. For an 800x600 image
        // and a minimum of 640, the shorter side is 600, so the check fails.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(imageUri.path, options)
        return min(options.outHeight, options.outWidth) >= minimumDefinition
    }

    /**
     * @return true if the extension is in the allowed ones
     */
    override fun isValid(imageUri: Uri): Boolean {
        val validFormat = listOf(jpegType, jpgType, pngType)
        // Takes the text after the last dot and uppercases it: photo.png gives PNG, a trailing dot
        // gives null, and a segment without a dot is taken whole.
        val uriExtension =
            imageUri.lastPathSegment?.takeIf { it.lastIndexOf('.') + 1 < it.length }
                ?.let { it.substring(it.lastIndexOf('.') + 1) }
                ?.uppercase(Locale.getDefault())
        return validFormat.contains(uriExtension)
    }


    companion object {
        const val jpegType = "JPEG"
        const val pngType = "PNG"
        const val jpgType = "JPG"
    }
}
