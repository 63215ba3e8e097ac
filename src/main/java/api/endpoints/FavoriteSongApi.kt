/*
 * Declares adding a favorite song by id and a delete that takes no argument. Both return Void
 * responses.
 */
package api.endpoints

import api.response.Response2
import net.jalvivia.android.api.xl.XlException

interface FavoriteSongApi {

    companion object FavoriteSongApiConstants {
        internal const val FAVORITE_SONGS_PATH = "/songs/favorite"
    }

    @Throws(XlException::class)
    fun addFavoriteSong(id: String): Response2<Void>

    @Throws(XlException::class)
    fun delete(): Response2<Void>
}
