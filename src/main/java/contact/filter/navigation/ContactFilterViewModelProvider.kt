/*
 * Builds the view-model factory for the ContactFilterComponent route. A store and a module share
 * one contact-filter API client, and the store also gets a members client and the eligibility
 * checker.
 */
package contact.filter.navigation

import android.content.res.Resources
import androidx.lifecycle.ViewModelProvider
import api.endpoints.ContactFilterApi
import api.response.ApiFactory
import app.analytics.ContactFiltersViewModelFactory
import app.coroutines.DispatcherProvider
import app.registry.Resolver
import contact.filter.store.ContactFilterStore
import contactfilter2.ContactFilterModule
import eligibility.EligibilityChecker
import net.jalvivia.android.api.xl.services.MembersService

class ContactFilterViewModelProvider(
    private val resolver: Resolver,
    private val resources: Resources
) : () -> ViewModelProvider.Factory {
    /**
     * A new factory, store and module are built on each invocation.
     */
    override fun invoke(): ViewModelProvider.Factory {
        val apiFactory = resolver.get(ApiFactory::class.java)
        // Created once and passed to both the store and the module below.
        val api = apiFactory.create(ContactFilterApi::class.java)
        return ContactFiltersViewModelFactory(
            resolver[DispatcherProvider::class.java],
            ContactFilterStore(
                apiFactory.create(MembersService::class.java),
                resolver[EligibilityChecker::class.java],
                api,
                resources
            ),
            ContactFilterModule(api, resources)
        )
    }
}
