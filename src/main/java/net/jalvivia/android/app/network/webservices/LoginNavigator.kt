/*
 * Opens the login screen as a fresh task when invoked as a function.
 */
package net.jalvivia.android.app.network.webservices

import android.content.Context
import android.content.Intent
import app.navigation.AppRouter

/**
 * Navigates the UI to the login screen.
 */
class LoginNavigator(
        val context: Context,
        val router: AppRouter) : () -> Unit {

    private fun openLogin() {
        context.startActivity(
                router.unloggedNavigation.login().apply {
                    // CLEAR_TASK with NEW_TASK empties the back stack, so Back cannot return to
                    // earlier screens, and NEW_TASK allows starting from a non-activity Context.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
        )
    }

    override fun invoke() = openLogin()
}
