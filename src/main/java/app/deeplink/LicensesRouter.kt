/*
 * Supplies the default licenses intent as a "/licenses" link built by the wrapped router.
 */
package app.deeplink

import android.content.Intent
import app.navigation.ActivityIntents

class LicensesRouter(delegate: DeepLinkRouter) : DeepLinkRouter by delegate,
    ActivityIntents {
    override fun createDefaultIntent(): Intent = buildLink("/licenses")
}
