package app.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

/**
 * Reified so the fragment class comes from the provider's return type, without passing `Class`
 * explicitly.
 */
inline fun <reified F : Fragment> FragmentProviderRegistry.provide(noinline provider: () -> F) {
    register(F::class.java, provider)
}

/**
 * Create a [FragmentFactory] and use [provide] to register some fragment factories
 * for some fragment
 */
fun fragmentFactory(provide: FragmentProviderRegistry.() -> Unit): FragmentFactory =
    ProviderFragmentFactory()
        .apply(provide)
