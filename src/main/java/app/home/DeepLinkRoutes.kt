package app.home

import android.content.res.Resources
import app.tcf.ConcatHelper4
import net.jalvivia.android.R
import androidx.navigation.NavDestinationBuilder as NavRouteBuilder

fun NavRouteBuilder<*>.addDefaultDeepLink(resources: Resources) {
    deepLink(
        ConcatHelper4.concat(
            resources.getString(R.string.deepLinkScheme), "://",
            resources.getString(R.string.deepLinkHost), "/",
            route
        )
    )
}

/**
 * This is the same format as above, but with a route given by the caller in place of the builder's
 * own path.
 */
fun NavRouteBuilder<*>.addDeepLink(resources: Resources, route: String) {
    deepLink(
        ConcatHelper4.concat(
            resources.getString(R.string.deepLinkScheme), "://",
            resources.getString(R.string.deepLinkHost), "/",
            route
        )
    )
}
