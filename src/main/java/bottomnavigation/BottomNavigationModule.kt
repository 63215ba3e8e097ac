/*
 * Builds BottomNavigationDependencies by looking up each collaborator in a Resolver. Both API
 * services are created by the ApiFactory, and the CountersStore is passed where a CounterReader is
 * expected.
 */
package bottomnavigation

import api.endpoints.BoostApi
import api.endpoints.IncognitoService
import api.response.ApiFactory
import app.counters.CountersStore
import app.registry.Resolver
import java.time.Clock
import remoteconfig.RemoteConfigProvider

/**
 * Creates the bottom navigation dependencies from the resolver.
 */
fun Resolver.createDependencies(): BottomNavigationDependencies {
    return BottomNavigationDependencies(
        boostService = get(ApiFactory::class.java).create(BoostApi::class.java),
        incognitoService = get(ApiFactory::class.java).create(IncognitoService::class.java),
        counterStoreReader = get(CountersStore::class.java),
        remoteConfig = get(RemoteConfigProvider::class.java),
        clock = get(Clock::class.java)
    )
}
