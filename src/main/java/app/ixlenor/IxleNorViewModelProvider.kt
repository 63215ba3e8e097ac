/*
 * Assembles the profile capture view model: it pulls ApiFactory, RemoteConfigProvider and
 * DispatcherProvider from the Resolver, creates three API services, and passes them with the given
 * store into IxleNorViewModelBuilder, returning the builder's display.
 */
package app.ixlenor

import app.coroutines.DispatcherProvider
import app.resources6.MemberMeStore
import account.accountGateway
import app.registry.Resolver
import services.ReferentialListsService
import services.BillingService
import net.jalvivia.android.api.xl.services.MembersService
import api.response.ApiFactory
import di.IxleNorViewModelBuilder
import remoteconfig.RemoteConfigProvider

class IxleNorViewModelProvider(
    private val injection: Resolver,
    private val store: MemberMeStore
) {
    /**
     * Each getter resolves ApiFactory anew and asks it to create the service type; nothing is
     * cached in this class.
     */
    private fun getMembersService(): MembersService {
        return injection.get(ApiFactory::class.java).create(MembersService::class.java)
    }

    private fun getReferentialListsService(): ReferentialListsService {
        return injection.get(ApiFactory::class.java).create(ReferentialListsService::class.java)
    }

    private fun getBillingService(): BillingService {
        return injection.get(ApiFactory::class.java).create(BillingService::class.java)
    }

    /**
     * Every call builds a new IxleNorViewModelBuilder on the default dispatcher; the profile
     * service comes from the imported accountGateway extension on the Resolver.
     */
    fun createViewModel() = IxleNorViewModelBuilder(
        membersService = getMembersService(),
        memberMeStore = store,
        profilePrivateService = injection.accountGateway(),
        referentialListsService = getReferentialListsService(),
        billingService = getBillingService(),
        remoteConfig = injection.get(RemoteConfigProvider::class.java),
        dispatcherProvider = injection.get(DispatcherProvider::class.java).defaultDispatcher()
    ).display
}
