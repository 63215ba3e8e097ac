/*
 * Closed hierarchy of screen objects; Group nests its own subtypes, so an exhaustive when over
 * Screen must cover each nested object.
 */
package app.ui.screen

sealed class Screen {
    object Home : Screen()

    object Search : Screen()

    object Profile : Screen()

    @Deprecated("Remove when BONG is decommissioned")
    object Legacy : Screen()

    object Settings : Screen()

    object Help : Screen()

    sealed class Group : Screen() {
        object Item : Group()

        @Deprecated("Remove when BONG is decommissioned")
        object LegacyItem : Group()
    }
}
