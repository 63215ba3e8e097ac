package fragmentfactory

import android.app.Activity
import androidx.fragment.app.FragmentFactory
import app.home.fragmentFactory
import app.home.provideDiscover
import app.home.provideEdit
import app.home.provideEvent
import app.home.provideHomeFeatures
import app.home.provideInbox
import app.home.provideProfile
import app.home.provideSearch
import app.home.provideUser
import app.home.provideVenus
import app.registry.Resolver
import contact.filter.navigation.provideContactFilter
import interactions.home.provider.provideInteractions
// OUT: import oneprofile.provider.provideOneProfileViewSwipe
import zenravex.provideDateArea

/**
 * Builds the fragment factory of the logged-in host: the fragments of its navigation graph (the
 * tabs and the screens they open) get their constructor dependencies from the resolver; any other
 * class falls back to the default no-argument instantiation.
 */
object ServerSideAccessibilityFragmentMapper {

    fun buildFactory(activity: Activity, injection: Resolver): FragmentFactory {
        val resources = activity.resources
        return fragmentFactory {
            provideDiscover(injection, resources, activity)
            // OUT (swipe fragments): provideOneProfileViewSwipe(injection, resources, activity)
            provideSearch(injection, resources)
            provideInbox(injection, resources)
            provideInteractions(injection, resources)
            provideHomeFeatures(injection, resources)
            provideUser(injection, resources)
            provideDateArea(injection, resources)
            provideEvent(injection, resources)
            provideContactFilter(injection, resources)
            provideVenus(injection, resources)
            provideProfile(injection, resources)
            provideEdit(injection, activity.application, resources)
        }
    }
}
