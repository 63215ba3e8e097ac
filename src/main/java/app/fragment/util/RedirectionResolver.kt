/*
 * Turns a deep-link path into an Intent through the router and keeps it only if some activity
 * resolves it.
 */
package app.fragment.util

import android.app.Activity
import android.content.Intent
import app.navigation.AppRouter

class RedirectionResolver(
    val activity: Activity,
    val router: AppRouter
) {
    fun resolveIntent(path: String): Intent? {
        val intent: Intent = router.createDeepLinkIntent(path)

        // Returns null when the package manager finds no matching activity.
        return intent.takeIf { it.resolveActivity(activity.packageManager) != null }
    }
}
