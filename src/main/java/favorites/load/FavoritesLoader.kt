/*
 * Single entry point that triggers a favorites load and its display.
 */
package favorites.load

interface FavoritesLoader {

    fun load()
}
