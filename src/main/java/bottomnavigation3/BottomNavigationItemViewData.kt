/*
 * Holds one navigation tab's id, resources, colors and optional counter text.
 */
package bottomnavigation3

data class BottomNavigationItemViewData(

    val tab: Int,
    val label: Int,
    val icon: Int,
    val tintSelector: Int,
    val notificationColor: Int,
    val counter: String? = null

)
