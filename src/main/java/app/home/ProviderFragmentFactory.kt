/*
 * Fragment factory that builds registered fragment classes through their stored lambdas and leaves
 * every other class to the default FragmentFactory.
 */
package app.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

/**
 * Only created by the [fragmentFactory] method, which selects
 * which fragments must be registered.
 */
internal class ProviderFragmentFactory : FragmentFactory(), FragmentProviderRegistry {

    private var providers: Map<Class<out Fragment>, () -> Fragment> = mapOf()

    override fun <F : Fragment> register(clazz: Class<F>, provider: () -> F) {
        // Registering the same class again replaces its earlier provider.
        providers = providers.plus(clazz to provider)
    }

    /**
     * Classes with no provider fall back to the superclass, which creates them reflectively.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        loadFragmentClass(classLoader, className)
            .let { providers[it]?.invoke() }
            ?: super.instantiate(classLoader, className)
}
