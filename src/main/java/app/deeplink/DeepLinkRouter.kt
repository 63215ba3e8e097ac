/*
 * Defines how each router turns a path into an ACTION_VIEW intent. The implementer supplies
 * scheme, authority and package name, and the default methods assemble the URI and limit the
 * intent to that package.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri

interface DeepLinkRouter {

    val scheme: String

    val packageName: String?

    val source: String?

    val authority: String

    fun buildLink(path: String, uriBuilder: Uri.Builder.() -> Unit = {}): Intent {
        val deepLinkUri = Uri.Builder().apply {
            authority(authority)
            scheme(scheme)
            path(path)
            // Runs after path is set, so appendPath calls extend the given path instead of
            // replacing it.
            uriBuilder(this)
        }.build()

        val intent = Intent(Intent.ACTION_VIEW, deepLinkUri)
        // A null packageName leaves the intent with no target package.
        intent.setPackage(packageName)
        return intent
    }

    // Keeps the path and query given in the string, only scheme and authority are replaced.
    fun buildPathLink(path: String): Intent {
        val deepLinkUri = Uri.parse(path).buildUpon().run {
            authority(authority)
            scheme(scheme)
            build()
        }

        val intent = Intent(Intent.ACTION_VIEW, deepLinkUri)
        intent.setPackage(packageName)
        return intent
    }

    fun Intent.putRequestKey(
        requestKey: String?,
    ) {
        // A null key adds no extra.
        requestKey?.let { putExtra("EXTRA_REQUEST_KEY", it) }
    }

    fun Intent.putRouterRequestCode(
        requestKey: Int?,
    ) {
        requestKey?.let { putExtra("ROUTER_REQUEST_CODE", it) }
    }
}
