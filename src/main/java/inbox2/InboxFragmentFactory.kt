/*
 * Builds inbox-area fragments that need constructor arguments, which the default no-argument
 * instantiation cannot supply. The factory holds one set of shared dependencies. On each
 * instantiate call it resolves the class name and builds the matching fragment with its own view
 * model or view model factory. Every other class goes to the default path.
 */
package inbox2

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import api.endpoints.AccountApi
import api.endpoints.PaymentService
import api.response.ApiFactory
import app.async.GarleTiaViewModel
import app.coroutines.DispatcherProvider
import app.navigation.AppRouter
import app.tracker.EventTracker
import date.RemainingTimeFormatterImpl
import minibreaker.MiniBreakerViewModelFactory
import reactivation.ReactivationServices
import remoteapi.createRemoteApi
import eligibility.EligibilityChecker
import java.time.Clock
import net.jalvivia.android.inbox.GarleTiaFragment
import net.jalvivia.android.payment.rescue.PaymentRescueFragment
import net.jalvivia.android.reactivation.pass.breaker.fragment.MiniBreakerReactivationFragment
import observe.events.EventBus
import payment.rescue.PaymentRescueViewModelFactory
import remoteconfig.RemoteConfigProvider

class InboxFragmentFactory(
    private val resources: Resources,
    private val executorFactory: DispatcherProvider,
    private val serviceFactory: ApiFactory,
    private val remoteConfig: RemoteConfigProvider,
    private val router: AppRouter,
    private val appTracker: EventTracker,
    private val clock: Clock,
    private val cacheProvider: EventBus,
    private val eligibilityChecker : EligibilityChecker
) : FragmentFactory() {
    /**
     * Matching is by the resolved Class object, so any class not listed goes to super.instantiate,
     * which needs a no-argument constructor.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (loadFragmentClass(classLoader, className)) {
            GarleTiaFragment::class.java -> createGarleTiaFragment()
            PaymentRescueFragment::class.java -> createPaymentRescueFragment()
            MiniBreakerReactivationFragment::class.java -> createMiniBreakerFragment()
            else -> super.instantiate(classLoader, className)
        }
    }

    /**
     * Each call builds a new view model. Its controller and liveData become the fragment's
     * interactor and event stream, so both come from the same instance.
     */
    private fun createGarleTiaFragment(): GarleTiaFragment {
        val vm = GarleTiaViewModel(
            executorFactory,
            resources,
            serviceFactory.createRemoteApi(),
            eligibilityChecker,
            remoteConfig
        )

        return GarleTiaFragment(
            garleTiaInteractor = vm.controller,
            garleTiaLiveData = vm.liveData,
            appTracker = appTracker,
            cacheProvider = cacheProvider,
            router = router,
            clock = clock,
            remoteConfig = remoteConfig
        )
    }

    /**
     * The view model factory is passed as a lambda, so it is created only when the fragment calls
     * it. The arguments carry a fixed code.
     */
    private fun createPaymentRescueFragment(): PaymentRescueFragment {
        return PaymentRescueFragment(viewModelFactory = {
            PaymentRescueViewModelFactory(
                executorFactory,
                eligibilityChecker
            )
        }).apply {
            arguments = PaymentRescueFragment.createArguments("1174")
        }
    }

    /**
     * Same deferred pattern: the two API services and the remaining-time formatter are created
     * inside the lambda, again each time it is called.
     */
    private fun createMiniBreakerFragment(): MiniBreakerReactivationFragment {
        return MiniBreakerReactivationFragment(
            appTracker, cacheProvider, {
                MiniBreakerViewModelFactory(
                    ioExecutorProvider = executorFactory,
                    remainingTimeFormatter = RemainingTimeFormatterImpl(
                        resources,
                        clock
                    ),
                    reactivationServices = ReactivationServices(
                        paymentService = serviceFactory.create(PaymentService::class.java),
                        accountApi = serviceFactory.create(AccountApi::class.java)
                    )
                )
            })
    }
}
