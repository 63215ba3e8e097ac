/*
 * Registers how a MeFragment is constructed: the block given to register resolves its
 * collaborators from the Resolver and builds the promo store, contact-filter access holder and
 * members service once per run of that block. It then passes these, along with further resolved
 * values, positionally into the MeFragment constructor. The view model factory and the coachmark
 * preferences are wrapped in lambdas, so their construction waits until those lambdas are called.
 */
package app.home

import account.accountGateway
import android.content.res.Resources
import api.endpoints.AccountApi
import api.endpoints.ContactFilterApi
import api.response.ApiFactory
import app.coroutines.DispatcherProvider
import app.counters.CountersStore
import app.flags.FeatureToggles
import app.navigation.AppRouter
import app.prefs.SharedPreferencesProvider
import app.registry.Resolver
import app.tracker.EventTracker
import brand.BrandResources
import contactfilter5.ContactFilterAccessHolder
import contactfilter5.CoachmarkStore
import eligibility.EligibilityChecker
import java.time.Clock
import live.store.LiveStore
import login.LoginEvents
import me.fragment.MeFragment
import me.fragment.MeMembersService
import me.fragment.MeViewModelFactory
import net.jalvivia.android.api.xl.services.MembersService
import observe.events.EventBus
import promo.ProductPromoStore
import remoteconfig.RemoteConfigProvider

fun FragmentProviderRegistry.provideUser(
    injection: Resolver,
    resources: Resources
) {
    register(MeFragment::class.java) {
        val apiFactory = injection.get(ApiFactory::class.java)
        val dispatcherProvider = injection.get(DispatcherProvider::class.java)
        val remoteConfig = injection.get(RemoteConfigProvider::class.java)
        val accountApi = apiFactory.create(AccountApi::class.java)
        val clock = injection.get(Clock::class.java)
        // Created once per run of the register block and captured by the view model factory lambda
        // below, so every factory that lambda builds shares this instance.
        val meMembersService = MeMembersService(apiFactory.create(MembersService::class.java))
        val accountDataStore = injection.accountGateway()
        val eligibilityChecker = injection.get(EligibilityChecker::class.java)
        // ProductPromoStore receives the Resources passed into provideUser rather than one
        // resolved from injection.
        val productPromoStore = ProductPromoStore(
            accountGateway = accountDataStore,
            resources = resources,
            eligibilityChecker = eligibilityChecker,
            remoteConfig = remoteConfig,
        )
        val contactFilterAccessHolder =
            ContactFilterAccessHolder(
                remoteConfig,
                injection.get(EligibilityChecker::class.java),
                apiFactory.create(ContactFilterApi::class.java)
            )
        // Arguments are positional and two of them are EventTracker values, so reordering them or
        // the constructor's parameters can still compile while handing values to the wrong slot.
        MeFragment(
            injection.get(AppRouter::class.java),
            injection.get(EventTracker::class.java),
            {
                // The view model factory is built lazily and shares the dependencies resolved above
                MeViewModelFactory(
                    dispatcherProvider = dispatcherProvider,
                    apiFactory = apiFactory,
                    countersStore = injection.get(CountersStore::class.java),
                    meMembersService = meMembersService,
                    productPromoStore = productPromoStore,
                    contactFilterAccessHolder = contactFilterAccessHolder,
                    clock = clock,
                )
            },
            remoteConfig,
            injection.get(EventTracker::class.java),
            injection.get(ApiFactory::class.java),
            injection.get(FeatureToggles::class.java),
            injection.get(LoginEvents::class.java),
            injection.get(CountersStore::class.java),
            injection.get(BrandResources::class.java),
            clock,
            dispatcherProvider,
            CoachmarkStore {
                // The SharedPreferences lookup sits inside the CoachmarkStore lambda, so it is
                // deferred until that lambda runs; the fixed name keeps the coachmark state in one
                // preferences file for every MeFragment built here.
                injection
                    .get(SharedPreferencesProvider::class.java)
                    .getPreferences("coachmark_contact_me_filter_access_state_name")
            },
            injection.get(LiveStore::class.java),
            injection.get(EventBus::class.java),
            injection.get(EligibilityChecker::class.java),
            accountApi
        )
    }
}
