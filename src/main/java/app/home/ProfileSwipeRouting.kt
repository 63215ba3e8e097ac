/*
 * Declares six fragment destinations in a navigation graph under profile-swipe routes. Each
 * destination is also reachable through a deep-link pattern carrying an aboId query parameter,
 * declared as a nullable string.
 */
package app.home

import android.content.res.Resources
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import profile.swipe.view.OneProfileViewSwipeBehaviorFragment
import profile.swipe.view.OneProfileViewSwipeOnlineFragment
import profile.swipe.view.OneProfileViewSwipePotentialMutualFragment
import profile.swipe.view.ReverseSearchSwipeFragment
import profile.swipe.view.ShuffleSwipeFragment
import galbeza.GalbeZaSelectionFragment

/**
 * Adds the profile-swipe destinations; each
 * takes an optional string aboId through its own
 * argument object.
 */
fun NavGraphBuilder.registerRoutes(resources: Resources) {
    // The {aboId} placeholder in the pattern matches the argument name declared below, so the
    // query value fills that argument.
    fragment<OneProfileViewSwipeOnlineFragment>("profile-swipe/online") {
        addDeepLink(resources, "profile-swipe/online?aboId={aboId}")
        // The function reference fits the argument builder lambda, because a function taking
        // NavArgumentBuilder converts to one with NavArgumentBuilder as receiver.
        argument("aboId", AboIdArgumentOnline::applyArguments)
    }

    fragment<OneProfileViewSwipeBehaviorFragment>("profile-swipe/behaviour") {
        addDeepLink(resources, "profile-swipe/behaviour?aboId={aboId}")
        argument("aboId", AboIdArgumentBehaviour::applyArguments)
    }

    fragment<ShuffleSwipeFragment>("profile-swipe/shuffle") {
        addDeepLink(resources, "profile-swipe/shuffle?aboId={aboId}")
        argument("aboId", AboIdArgumentShuffle::applyArguments)
    }

    fragment<OneProfileViewSwipePotentialMutualFragment>("profile-swipe/potentialmutual") {
        addDeepLink(resources, "profile-swipe/potentialmutual?aboId={aboId}")
        argument("aboId", AboIdArgumentPotentialMutual::applyArguments)
    }

    fragment<ReverseSearchSwipeFragment>("profile-swipe/reversesearch") {
        addDeepLink(resources, "profile-swipe/reversesearch?aboId={aboId}")
        argument("aboId", AboIdArgumentReverseSearch::applyArguments)
    }

    fragment<GalbeZaSelectionFragment>("profile-swipe/supermessageselection") {
        addDeepLink(resources, "profile-swipe/supermessageselection?aboId={aboId}")
        argument("aboId", AboIdArgumentGalbeZa::applyArguments)
    }
}
