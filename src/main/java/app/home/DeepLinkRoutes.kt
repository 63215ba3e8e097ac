package app.home

import android.content.res.Resources
import app.tcf.ConcatHelper4
import net.jalvivia.android.R
import ui.resources.NavRouteBuilder

fun NavRouteBuilder.addDefaultDeepLink(resources: Resources) {
    addRoute(
        ConcatHelper4.concat(
            resources.getString(R.string.deepLinkScheme), "://",
            resources.getString(R.string.deepLinkHost), "/",
            path
        )
    )
}

/**
 * This is the same format as above, but with a route given by the caller in place of the builder's
 * own path.
 */
fun NavRouteBuilder.addDeepLink(resources: Resources, route: String) {
    addRoute(
        ConcatHelper4.concat(
            resources.getString(R.string.deepLinkScheme), "://",
            resources.getString(R.string.deepLinkHost), "/",
            route
        )
    )
}
