/*
 * Holds the intent action string named for an activated boost.
 */
package app.navigation

/**
 * Boost action.
 */
object BoostAction {
    const val BOOST_ACTIVATED_ACTION = "net.jalvivia.android.action.BOOST_ACTIVATED"
}
