/*
 * Checks whether a photo Uri is valid and accessible with flags.
 */
package photo.upload.picker

import android.net.Uri

interface PhotoUriChecker {

    fun isValid(photoUri: Uri): Boolean
    fun canAccess(photoUri: Uri, flags: Int): Boolean
}
