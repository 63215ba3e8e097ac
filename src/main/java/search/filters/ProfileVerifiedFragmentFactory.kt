/*
 * Lets fragment managers create BrameDorFragment with its dependencies and leaves every other
 * class to the default factory.
 */
package search.filters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.AppRouter
import remoteconfig.RemoteConfigProvider
import bramedor.BrameDorSource
import bramedor.ui.BrameDorFragment

/**
 * Builds BrameDorFragment with its constructor dependencies, since the default factory can
 * only call a no-argument constructor.
 */
class ProfileVerifiedFragmentFactory(
    private val remoteConfig: RemoteConfigProvider,
    private val router: AppRouter
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // The name is resolved to a class first, so the match is on the exact class, and a
        // subclass falls through to the default.
        return when (loadFragmentClass(classLoader, className)) {
            BrameDorFragment::class.java -> createProfileVerifiedFragment()
            else -> super.instantiate(classLoader, className)
        }
    }

    /**
     * Each fragment gets its own new BrameDorSource, so fragment instances never share one.
     */
    private fun createProfileVerifiedFragment() =
        BrameDorFragment(remoteConfig, BrameDorSource(), router)
}
