/*
 * Holds one constant intent action string for a verified profile flow.
 */
package app.navigation

object BrameDorActions {
    const val ACTION_VIEW_VERIFIED_PROFILE_FLOW = "net.jalvivia.android.action.VIEW_VERIFIED_PROFILE_FLOW"
}
