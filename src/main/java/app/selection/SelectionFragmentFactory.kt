/*
 * Builds MiniProfileFragment with its tracker, router and view-model factory passed through the
 * constructor, and leaves every other fragment class to the default FragmentFactory.
 */
package app.selection

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import app.navigation.Router
import app.tracker.EventTracker
import miniprofile.viewmodel.MiniProfileFragment

class SelectionFragmentFactory(
    private val appTracker: EventTracker,
    private val router: Router,
    private val viewModelFactory: () -> ViewModelProvider.Factory
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        when (loadFragmentClass(classLoader, className)) {
            // The factory lambda is passed without being called, so the fragment gets its
            // ViewModelProvider.Factory only when it invokes it.
            MiniProfileFragment::class.java -> MiniProfileFragment(
                appTracker = appTracker,
                router = router,
                viewModelFactory = viewModelFactory
            )
            else -> super.instantiate(classLoader, className)
        }
}
