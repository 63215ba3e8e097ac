/*
 * Sealed state handed to the navigation view; Success carries the ordered tab list.
 */
package bottomnavigation3

sealed class BottomNavigationState {

    data class Success(
        val navigationItemsList: List<BottomNavigationItemViewData>
    ) : BottomNavigationState() {
        override fun toString() = "Success(navigationItemsList=$navigationItemsList)"
    }
}
