/*
 * Builds fragments with constructor dependencies. The FragmentManager calls instantiate with a
 * class name, including when it recreates fragments. The name is resolved to a class and matched
 * against four known fragment types, each built with the executor factory, brand resources or
 * payment service. Any other class falls back to FragmentFactory's default, which needs a
 * no-argument constructor.
 */
package app.fragment2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import api.endpoints.PaymentService
import app.coroutines.DispatcherProvider
import brand.BrandResources
import obtevan.TalnoRaFragment
import obtevan.FaqCancelFragment
import obtevan.MetSomeoneFragment
import obtevan.ReasonFragment
import talnora.TalnoRaViewModelFactory

class AppFragmentFactory(
    private val executorFactory: DispatcherProvider,
    private val brandResources: BrandResources,
    private val webViewPaymentService: PaymentService
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // Converted to a KClass so the when branches can compare it by equality with the ::class
        // literals.
        val fragmentClass = FragmentFactory.loadFragmentClass(classLoader, className).kotlin
        return when (fragmentClass) {
            ReasonFragment::class -> createReasonFragment()
            TalnoRaFragment::class -> createTalnoRaFragment()
            FaqCancelFragment::class -> createFaqCancelFragment()
            MetSomeoneFragment::class -> createMetSomeoneFragment()
            else -> super.instantiate(classLoader, className)
        }
    }

    fun createMetSomeoneFragment(): Fragment {
        // The lambda defers creation; each call builds a new TalnoRaViewModelFactory from the
        // shared executor factory and payment service.
        return MetSomeoneFragment(
            viewModelFactoryProvider = {
                TalnoRaViewModelFactory(
                    executorFactory = executorFactory,
                    webViewPaymentService = webViewPaymentService
                )
            }
        )
    }

    fun createFaqCancelFragment(): Fragment {
        return FaqCancelFragment(brandResources)
    }

    fun createReasonFragment(): Fragment {
        return ReasonFragment(brandResources)
    }

    /**
     * Same provider shape as the other TalnoRa-based fragment, so both get independent factories
     * over the same dependencies.
     */
    fun createTalnoRaFragment(): Fragment {
        return TalnoRaFragment(
            viewModelFactoryProvider = {
                TalnoRaViewModelFactory(
                    executorFactory = executorFactory,
                    webViewPaymentService = webViewPaymentService
                )
            }
        )
    }
}
