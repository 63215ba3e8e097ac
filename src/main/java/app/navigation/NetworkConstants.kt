package app.navigation

/**
 * Constants related to the network.
 */
object NetworkConstants {
    /**
     * A broadcast action name that, unlike the namespaced actions, has no package prefix.
     */
    const val NETWORK_AVAILABLE_ACTION = "NETWORK_AVAILABLE_ACTION"
    const val IS_NETWORK_AVAILABLE_METHOD = "isNetworkAvailable"
}
