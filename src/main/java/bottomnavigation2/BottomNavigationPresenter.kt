/*
 * Receives the mode and the three badge counts in a single call.
 */
package bottomnavigation2

interface BottomNavigationPresenter {
    fun showCounters(mode: BoostOrIncognito?, chatCount: Int?, favoritesCount: Int?, invitationsCount: Int?)
}
