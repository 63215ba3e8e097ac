package app.home

import androidx.fragment.app.Fragment

/**
 * Interface to make clear what is managed by the [fragmentFactory] registry.
 */
interface FragmentProviderRegistry {

    /**
     * Associates a fragment class with a provider producing instances of exactly that type.
     */
    fun <F : Fragment> register(clazz: Class<F>, provider: () -> F)
}
