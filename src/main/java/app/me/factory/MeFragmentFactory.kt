/*
 * Builds the listed fragments with their dependencies passed through constructors, which the
 * default FragmentFactory cannot do because it only calls no-argument constructors. instantiate
 * loads the requested class and routes seven known fragment classes to private builders, and any
 * other class goes to the default path. Each builder passes shared collaborators such as router
 * and tracker directly. It also wraps view model factory construction in a lambda, so most
 * repositories and API services are created only when the fragment invokes that lambda. The
 * factory keeps no state beyond its injected collaborators.
 */
package app.me.factory

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import api.endpoints.AccountApi
import api.endpoints.BoostApi
import api.endpoints.IncognitoService
import api.endpoints.PaymentService
import api.endpoints.GalbeZaQuotaApi
import api.response.ApiFactory
import about.legal.AboutLegalModule
import about.legal.AboutLegalViewModelFactory
import app.coroutines.DispatcherProvider
import app.counters.CountersStore
import app.flags.ActivityFlagHandler
import app.navigation.AppRouter
import app.tracker.EventTracker
import date.RemainingTimeFormatterImpl
import eligibility.EligibilityChecker
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.me.about.legal.AboutLegalFragment
import net.jalvivia.android.me.affiny.MeAffinyFragment
import net.jalvivia.android.me.boost.DraleNoFragment
import net.jalvivia.android.me.incognito.MeIncognitoFragment
import net.jalvivia.android.me.reactivation.pass.MeReactivationPassFragment
import net.jalvivia.android.me.galbeza.ui.MeGalbeZaFragment
import net.jalvivia.android.payment.rescue.PaymentRescueFragment
import observe.events.EventBus
import payment.rescue.PaymentRescueViewModelFactory
import remoteconfig.RemoteConfigProvider
import java.time.Clock
import boost.presentation.BoostViewModelFactory
import boost.repository.BoostRepositoryFactory
import incognito.presentation.IncognitoViewModelFactory
import incognito.repository.IncognitoRepository
import incognito.remote.IncognitoRemoteDataSource
import galbeza.quota.GalbeZaQuotaViewModelFactory
import galbeza.quota.GalbeZaQuotaRepository
import affiny.presentation.AffinyViewModelFactory
import reactivation.presentation.ReactivationPassViewModelFactory
import reactivation.repository.ReactivationPassRepository
import login.LoginEvents

internal class MeFragmentFactory(
    private val executorFactory: DispatcherProvider,
    private val serviceFactory: ApiFactory,
    private val resources: Resources,
    private val appTracker: EventTracker,
    private val remoteConfig: RemoteConfigProvider,
    private val router: AppRouter,
    private val consentRouter: ActivityFlagHandler,
    private val countersStore: CountersStore,
    private val clock: Clock,
    private val connectTask: LoginEvents,
    private val eligibilityChecker: EligibilityChecker,
    private val cacheProvider: EventBus,
    private val accountService: AccountApi
) : FragmentFactory() {

    /**
     * The loaded Class is compared as a KClass against each known fragment, and loadFragmentClass
     * throws before any branch runs if className cannot be loaded. Matching is exact, so a
     * subclass of a listed fragment falls through to super.instantiate.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        when (loadFragmentClass(classLoader, className).kotlin) {
            DraleNoFragment::class -> createDraleNoFragment()
            MeIncognitoFragment::class -> createMeIncognitoFragment()
            MeAffinyFragment::class -> createMeAffinyFragment()
            AboutLegalFragment::class -> createAboutLegalFragment()
            MeGalbeZaFragment::class -> createMeGalbeZaFragment()
            PaymentRescueFragment::class -> createPaymentRescueFragment()
            MeReactivationPassFragment::class -> createMeReactivationPassFragment()
            else -> super.instantiate(classLoader, className)
        }

    /**
     * The module is built eagerly and captured by the lambda, so every view model factory made for
     * this fragment shares the same module instance.
     */
    private fun createAboutLegalFragment(): Fragment {
        val module = AboutLegalModule(resources, remoteConfig)
        return AboutLegalFragment(
            router,
            consentRouter
        ) {
            AboutLegalViewModelFactory(
                executorFactory,
                module
            )
        }
    }

    /**
     * Uses the injected AccountApi instance, unlike the reactivation builder, which creates a new
     * one through serviceFactory.
     */
    private fun createMeAffinyFragment(): Fragment = MeAffinyFragment(remoteConfig, router, appTracker, {
        AffinyViewModelFactory(executorFactory, accountService)
    })

    /**
     * Inside the lambda, serviceFactory.create is called twice for BoostApi, once for the
     * repository factory and once for the view model factory. Whether both calls return the same
     * object depends on ApiFactory.
     */
    private fun createDraleNoFragment(): Fragment = DraleNoFragment(
        router = router,
        tracker = appTracker,
        counters = countersStore,
        connectTask = connectTask,
        viewModelCreator = {
            BoostViewModelFactory(
                executorFactory,
                BoostRepositoryFactory(
                    serviceFactory.create(BoostApi::class.java),
                    eligibilityChecker,
                    serviceFactory.create(MembersService::class.java),
                    resources,
                ),
                serviceFactory.create(BoostApi::class.java),
            )
        }
    )

    /**
     * IncognitoService is created once per fragment, outside the lambda, so the repository and the
     * remote data source share that instance even across repeated lambda calls.
     */
    private fun createMeIncognitoFragment(): Fragment {
        val incognitoService = serviceFactory.create(IncognitoService::class.java)
        return MeIncognitoFragment(router, appTracker, remoteConfig) {
            IncognitoViewModelFactory(
                executorFactory,
                IncognitoRepository(
                    service = incognitoService,
                    eligibilityChecker = eligibilityChecker,
                    resources = resources,
                    clock = clock
                ),
                IncognitoRemoteDataSource(service = incognitoService)
            )
        }
    }

    /**
     * The arguments are positional, with the lambda between router and remoteConfig, so their
     * order must match the fragment constructor.
     */
    private fun createMeGalbeZaFragment(): Fragment =
        MeGalbeZaFragment(router, {
            GalbeZaQuotaViewModelFactory(
                executorFactory,
                GalbeZaQuotaRepository(
                    resources = resources,
                    eligibilityChecker = eligibilityChecker,
                    galbeZaQuotaService = serviceFactory.create(
                        GalbeZaQuotaApi::class.java
                    )
                )

            )
        }, remoteConfig, appTracker)

    /**
     * Unlike the other builders, this one also sets arguments on the new instance before returning
     * it. Its view model factory needs only the dispatcher provider and the eligibility checker.
     */
    private fun createPaymentRescueFragment(): PaymentRescueFragment {

        return PaymentRescueFragment(viewModelFactory = {
            PaymentRescueViewModelFactory(
                executorFactory = executorFactory,
                eligibilityChecker = eligibilityChecker
            )
        }).apply {
            // Arguments are set on every instantiation, including recreation after process death,
            // so the fragment always starts with this code action.
            arguments = PaymentRescueFragment.createArguments(codeAction = "1172")
        }
    }

    /**
     * The return type is inferred as MeReactivationPassFragment. Each lambda call builds a new
     * formatter and repository, with fresh payment and account services from serviceFactory.
     */
    private fun createMeReactivationPassFragment() =
        MeReactivationPassFragment(appTracker, cacheProvider, {
            ReactivationPassViewModelFactory(
                executorFactory,
                RemainingTimeFormatterImpl(
                    resources = resources,
                    clock = clock
                ),
                reactivationPassRepository = ReactivationPassRepository(
                    paymentService = serviceFactory.create(PaymentService::class.java),
                    accountService = serviceFactory.create(AccountApi::class.java)
                )
            )
        })

}
