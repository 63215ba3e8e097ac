/*
 * Adds the blocked-profiles destination, shown by LorviVoFragment, to a navigation graph with its
 * default deep link.
 */
package app.home

import android.content.res.Resources
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.lorvivo.LorviVoFragment

fun NavGraphBuilder.addLorviVoRoute(resources: Resources) =
    fragment<LorviVoFragment>("blocked-profiles") {
        addDefaultDeepLink(resources)
    }
