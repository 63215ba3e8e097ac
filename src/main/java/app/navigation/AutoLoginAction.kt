package app.navigation

/**
 * Auto Login action.
 */
object AutoLoginAction {
    /**
     * An intent action string, so senders and receivers must match it exactly.
     */
    const val AUTO_LOGIN_ACTION = "net.jalvivia.android.action.AUTO_LOGIN"
}
