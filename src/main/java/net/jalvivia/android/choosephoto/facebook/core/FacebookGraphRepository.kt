/*
 * Declares how Facebook albums, the pictures of an album path and a URL resolved to a Uri are
 * fetched, with each operation declaring FacebookPhotoException on failure.
 */
package net.jalvivia.android.choosephoto.facebook.core

import android.net.Uri
import net.jalvivia.android.api.xl.models.apixl.facebook.FacebookAlbum
import net.jalvivia.android.api.xl.models.apixl.facebook.FacebookPicture

interface FacebookGraphRepository {

    @Throws(FacebookPhotoException::class)
    fun getAlbums(): List<FacebookAlbum>

    @Throws(FacebookPhotoException::class)
    fun getPictures(albumPath: String): List<FacebookPicture>

    @Throws(FacebookPhotoException::class)
    fun resolveUri(url: String): Uri

    /**
     * Both arguments are optional and are passed to Exception with the message first.
     */
    class FacebookPhotoException(
        cause: Throwable? = null,
        message: String? = null
    ) : Exception(message, cause)
}
