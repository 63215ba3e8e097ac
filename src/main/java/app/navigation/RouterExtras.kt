/*
 * Holds two string key constants. The first constant's name ends in _NAME, but its value does not.
 */
package app.navigation

object RouterExtras {
    const val EXTRA_REQUEST_KEY_NAME: String = "EXTRA_REQUEST_KEY"
    const val ROUTER_REQUEST_CODE_KEY: String = "ROUTER_REQUEST_CODE"

}
