/*
 * Builds, each time it is invoked, the view-model factory for the eligible contact-filter fragment
 * from injected services and three API clients.
 */
package contact.filter.navigation

import android.content.res.Resources
import androidx.lifecycle.ViewModelProvider
import api.endpoints.ContactFilterApi
import api.endpoints.RefListApi
import api.response.ApiFactory
import app.brand.BrandResources
import app.coroutines.DispatcherProvider
import app.filter.ContactFilterViewModelFactory
import locator.ServiceLocator
import app.lists.StringListProvider
import app.registry.Resolver
import eligibility.EligibilityChecker
import net.jalvivia.android.api.xl.services.MembersService
import remoteconfig.RemoteConfigProvider

class ContactFilterStateFactory(
    private val resolver: Resolver,
    private val resources: Resources
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // This one ApiFactory creates the members, contact-filter and reference-list clients
        // passed below.
        val apiFactory = resolver[ApiFactory::class.java]
        return ContactFilterViewModelFactory(
            resolver[DispatcherProvider::class.java],
            ServiceLocator[RemoteConfigProvider::class.java],
            apiFactory.create(MembersService::class.java),
            ServiceLocator[EligibilityChecker::class.java],
            apiFactory.create(ContactFilterApi::class.java),
            apiFactory.create(RefListApi::class.java),
            resolver[StringListProvider::class.java],
            resolver[BrandResources::class.java],
            resources
        )
    }
}
