/*
 * Registers two entries in the fragment registry: a component entry and a fragment entry. Each
 * entry has a lambda that pulls its collaborators from the resolver when it runs. The component
 * entry gets a router, a tracker and a view-model provider. The fragment entry also gets a clock,
 * preferences, dispatchers, an alert-not-saved state and a state factory.
 */
package contact.filter.navigation

import android.content.res.Resources
import filterview.PreferencesAlertNotSavedState
import app.analytics.ContactFilterComponent
import app.coroutines.DispatcherProvider
import app.filter.ContactFilterFragment
import app.home.FragmentProviderRegistry
import app.navigation.AppRouter
import app.prefs.SharedPreferencesProvider
import app.registry.Resolver
import app.tracker.EventTracker
import java.time.Clock

fun FragmentProviderRegistry.provideContactFilter(
    resolver: Resolver,
    resources: Resources
) {
    register(ContactFilterComponent::class.java) {
        ContactFilterComponent(
            resolver[AppRouter::class.java],
            resolver[EventTracker::class.java],
            ContactFilterViewModelProvider(resolver, resources)
        )
    }
    register(ContactFilterFragment::class.java) {
        val router = resolver[AppRouter::class.java]
        val tracker = resolver[EventTracker::class.java]
        val clock = resolver[Clock::class.java]
        val sharedPreferencesProvider = resolver[SharedPreferencesProvider::class.java]
        val dispatcherProvider = resolver[DispatcherProvider::class.java]
        // This state reads its preferences through the provider object, not through the
        // SharedPreferencesProvider resolved above.
        val alertNotSavedState = PreferencesAlertNotSavedState(ContactFilterPreferencesProvider)
        ContactFilterFragment(
            router,
            tracker,
            dispatcherProvider,
            sharedPreferencesProvider,
            clock,
            alertNotSavedState,
            ContactFilterStateFactory(resolver, resources)
        )
    }
}
