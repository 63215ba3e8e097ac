/*
 * Single entry point that asks for the navigation counters to be recomputed.
 */
package bottomnavigation2

interface BottomNavigationInteractor {
    fun refresh()
}
