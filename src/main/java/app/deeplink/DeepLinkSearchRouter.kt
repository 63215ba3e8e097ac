/*
 * Turns search navigation requests into deep-link Intents and delegates buildLink and the rest of
 * DeepLinkRouter to base. Each method picks a path and, in the block passed to buildLink, adds
 * path segments or query parameters. Several methods share the advanced results path and differ
 * only in how they encode the id, origin and flags.
 */
package app.deeplink

import android.content.Intent
import app.navigation.SearchNavigation

internal class DeepLinkSearchRouter(
    private val base: DeepLinkRouter
) : DeepLinkRouter by base, SearchNavigation {

    override fun createDefaultSearchIntent(): Intent {
        return buildLink("/search")
    }

    override fun createCriteriaIntent(shouldCreateSavedSearch: Boolean?): Intent {
        return buildLink("/search/criteria") {
            // A null flag leaves the parameter out, while true becomes "true".
            shouldCreateSavedSearch?.let {
                appendQueryParameter("shouldCreateSavedSearch", it.toString())
            }
        }
    }

    override fun createListIntent(): Intent {
        return buildLink("/search/saved")
    }

    override fun createEmptySearchIntent(): Intent {
        return buildLink("/search/random")
    }

    override fun createSearchIntentWithParams(
        aboId: String,
        origin: String,
        params: Map<String, String>
    ): Intent {
        return buildLink("/search/advanced/results") {
            appendPath(aboId)
            appendQueryParameter("event_origin", origin)
            // Caller params are appended after the fixed ones, in the map's iteration order.
            for ((key, value) in params) {
                appendQueryParameter(key, value)
            }
        }
    }

    override fun createSavedSearchIntent(): Intent {
        return buildLink("/search/around-me")
    }

    override fun createSavedListIntent(
        aboId: Int,
        name: String,
        optIn: Boolean,
        params: Map<String, String>,
        requestCode: Int?
    ): Intent {
        // Unlike createSearchIntentWithParams, this method puts the id in an "id" query parameter
        // rather than a path segment, and it trims the name, so " Paris " becomes "Paris".
        val intent = buildLink("/search/advanced/results") {
            appendQueryParameter("id", aboId.toString())
            appendQueryParameter("name", name.trim())
            appendQueryParameter("optin", optIn.toString())
            for ((key, value) in params) {
                appendQueryParameter(key, value)
            }
        }

        // The request code, which may be null, is attached to the built Intent and not to the
        // link.
        intent.putRouterRequestCode(requestCode)
        return intent
    }

    override fun createSearchIntent(params: Map<String, String>, shouldCreateSavedSearch: Boolean?): Intent {
        return buildLink("/search/advanced/results") {
            shouldCreateSavedSearch?.let {
                appendQueryParameter("shouldCreateSavedSearch", it.toString())
            }
            for ((key, value) in params) {
                appendQueryParameter(key, value)
            }
        }
    }
}
