/*
 * Single-method callback letting a caller ask the listener to refresh.
 */
package favorites.sent

interface FragmentListener {
    fun refresh()
}
