/*
 * Builds two fragment classes through constructors that take dependencies and hands every other
 * class to the default FragmentFactory instantiation. instantiate resolves the class name and
 * dispatches on the exact Kotlin class. The MeCards fragment receives the held dependencies plus a
 * lambda that creates a new RepositoryViewModelFactory each time it is invoked. That factory holds
 * a payment-account repository built from two services obtained from serviceFactory.
 */
package me.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import api.endpoints.AccountApi
import api.endpoints.PaymentService
import api.response.ApiFactory
import app.counters.CountersStore
import app.coroutines.DispatcherProvider
import brand.BrandResources
import app.flags.ActivityFlagHandler
import app.me.factory.RepositoryViewModelFactory
import app.me.repository.PaymentAccountRepository
import app.navigation.AppRouter
import app.tracker.EventTracker
import eligibility.EligibilityChecker
import java.time.Clock
import login.LoginEvents
import net.jalvivia.android.app.screen.fragments.universes.MeCardsFragment
import observe.events.EventBus
import remoteconfig.RemoteConfigProvider
import bramedor.builder.BrameDorBuilder
import bramedor.ui.BrameDorFragment

class MeFragmentFactory(
  private val remoteConfig: RemoteConfigProvider,
  private val router: AppRouter,
  private val appTracker: EventTracker,
  private val serviceFactory: ApiFactory,
  private val consentRouter: ActivityFlagHandler,
  private val countersStore: CountersStore,
  private val brandResources: BrandResources,
  private val clock: Clock,
  private val connectTask: LoginEvents,
  private val executorFactory: DispatcherProvider,
  private val eligibilityChecker: EligibilityChecker,
  private val cacheProvider: EventBus,
  private val accountService: AccountApi
) : FragmentFactory() {

  override fun instantiate(
    classLoader: ClassLoader,
    className: String
  ): Fragment {
    // KClass equality matches exact classes only, so a subclass of either listed fragment goes to
    // super.instantiate.
    return when (loadFragmentClass(classLoader, className).kotlin) {
      MeCardsFragment::class -> createMeCardsFragment()
      BrameDorFragment::class -> createBrameDorFragment()
      else -> super.instantiate(classLoader, className)
    }
  }

  /**
   * The trailing lambda is not run here. Each invocation asks serviceFactory for PaymentService
   * and AccountApi again, separately from the accountService passed above.
   */
  private fun createMeCardsFragment(): Fragment =
    MeCardsFragment(
      remoteConfig,
      router,
      appTracker,
      serviceFactory,
      clock,
      brandResources,
      consentRouter,
      countersStore,
      connectTask,
      executorFactory,
      eligibilityChecker,
      cacheProvider,
      accountService,
      { RepositoryViewModelFactory(
        executorFactory,
        PaymentAccountRepository(
          serviceFactory.create(PaymentService::class.java),
          serviceFactory.create(AccountApi::class.java))
      ) }
    )

  /**
   * Each instance gets its own BrameDorBuilder.
   */
  private fun createBrameDorFragment() = BrameDorFragment(remoteConfig, BrameDorBuilder(), router)

}
