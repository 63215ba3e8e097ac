/*
 * Registers builders for the two interactions screens in a fragment registry, resolving each
 * screen's dependencies from the resolver when its lambda runs. Both builders make a
 * ContactFilterAccessModule from remote config, the eligibility checker and a ContactFilterApi
 * client, then hand it to the screen's view model setup. The general screen gets a factory class
 * that also takes an invitations service. The likes screen gets an initializer-based view model
 * factory plus a fragment factory for its nested likes content.
 */
package interactions.home.provider

import android.content.res.Resources
import api.endpoints.ContactFilterApi
import api.response.ApiFactory
import app.counters.CountersStore
import app.counters.ui.InteractionsFragment
import app.counters.ui.InteractionsViewModelFactory
import app.counters.ui.LikesInteractionsFragment
import app.counters.ui.VisitsCounter
import app.coroutines.DispatcherProvider
import app.home.FragmentProviderRegistry
import app.home.fragmentFactory as provideFragmentFactory
import app.invitations.provideLikes
import app.navigation.AppRouter
import app.registry.Resolver
import app.tracker.EventTracker
import androidx.lifecycle.viewmodel.viewModelFactory
import cg0.ContactFilterAccessModule
import cg0.ContactFilterAccessViewModel
import eligibility.EligibilityChecker
import net.jalvivia.android.api.xl.services.InvitationsService
import remoteconfig.RemoteConfigProvider

fun FragmentProviderRegistry.provideInteractions(injection: Resolver,
                        resources: Resources
) {
    // Dependencies are resolved when this lambda runs, not when provideInteractions is called.
    register(InteractionsFragment::class.java) {
        val apiFactory = injection.get(ApiFactory::class.java)
        val countersApi = apiFactory.create(ContactFilterApi::class.java)
        val invitationsService = apiFactory.create(InvitationsService::class.java)
        // Despite its name, this holds a ContactFilterAccessModule, and the factory below receives
        // this one instance.
        val eligibilityChecker = ContactFilterAccessModule(
            injection.get(RemoteConfigProvider::class.java),
            injection.get(EligibilityChecker::class.java),
            countersApi
        )
            InteractionsFragment(
                injection.get(AppRouter::class.java),
                injection.get(EventTracker::class.java)
            ) {
                // The fragment calls this lambda to get its factory, which captures the module and
                // invitations service built above.
                InteractionsViewModelFactory(
                    injection.get(RemoteConfigProvider::class.java),
                    injection.get(DispatcherProvider::class.java),
                    eligibilityChecker,
                    injection.get(CountersStore::class.java),
                    invitationsService,
                )
            }
        }
    register(LikesInteractionsFragment::class.java) {
        val apiFactory = injection.get(ApiFactory::class.java)
        val countersApi = apiFactory.create(ContactFilterApi::class.java)
        // This module is separate from the one in the previous registration, even though it is
        // built from the same inputs.
        val eligibilityChecker = ContactFilterAccessModule(
            injection.get(RemoteConfigProvider::class.java),
            injection.get(EligibilityChecker::class.java),
            countersApi
        )
        LikesInteractionsFragment(
            injection.get(AppRouter::class.java),
            injection.get(EventTracker::class.java),
            injection.get(RemoteConfigProvider::class.java),
            viewModelFactory = {
                viewModelFactory {
                    // The access view model reads the module's state and interactor, so it
                    // observes the module built just above.
                    addInitializer(ContactFilterAccessViewModel::class) {
                        ContactFilterAccessViewModel(
                            injection.get(DispatcherProvider::class.java).defaultDispatcher(),
                            eligibilityChecker.state,
                            eligibilityChecker.interactor
                        )
                    }
                    // VisitsCounter runs on the default dispatcher and reads the counters store
                    // taken from the resolver.
                    addInitializer(VisitsCounter::class) {
                        VisitsCounter(
                            injection.get(DispatcherProvider::class.java).defaultDispatcher(),
                            injection.get(CountersStore::class.java)
                        )
                    }
                }
            },
            fragmentFactory = provideFragmentFactory {
                // Resources and the resolver are passed down so the nested likes content is built
                // from the same dependencies.
                provideLikes(injection, resources)
            }
        )
    }
}
