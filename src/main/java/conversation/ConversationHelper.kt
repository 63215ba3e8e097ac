package conversation

import java.util.Locale

/**
 * What the keyboard's searches (GIFs, songs) know of the conversation: the member's language.
 */
class ConversationHelper(val language: String = Locale.getDefault().language)

/**
 * The GIF search shown when the GIF keyboard opens.
 */
object GiphyQueries {
    const val DEFAULT_QUERY = "hello"

    @JvmStatic
    fun getDefaultQuery(helper: ConversationHelper?): String = DEFAULT_QUERY
}

/**
 * The song search shown when the song picker opens.
 */
object SpotifyQueries {
    const val DEFAULT_QUERY = "love"

    @JvmStatic
    fun getDefaultQuery(helper: ConversationHelper?): String = DEFAULT_QUERY
}
