package favorites.sent

/**
 * Told by the sent favorites list when it comes back on screen.
 */
interface FavoritesSentListListener {
    fun onListResumed()
}
