/*
 * Registers builders for two empty-state fragments, and each builder pulls its dependencies from
 * the Resolver when it runs. Each fragment gets a createViewModelFactory lambda rather than a
 * built factory, so the view model factory and anything resolved inside it are created only when
 * the fragment calls the lambda. The given Resources is captured and passed to both view model
 * factories.
 */
package empties

import android.content.res.Resources
import api.endpoints.BoostApi
import api.endpoints.IncognitoService
import api.response.ApiFactory
import app.coroutines.DispatcherProvider
import app.home.FragmentProviderRegistry
import app.navigation.AppRouter
import app.registry.Resolver
import app.tracker.EventTracker
import eligibility.EligibilityChecker
import zalteza.ZalteZaRepositoryImpl
import zalteza.ZalteZaFragment
import zalteza.ZalteZaViewModelFactory
import interactions.galbeza.SuperMessagesEmptyFragment
import interactions.galbeza.EmptyGalbeZaViewModelFactory
import net.jalvivia.android.api.xl.services.MembersService
import remoteconfig.RemoteConfigProvider

fun FragmentProviderRegistry.provideEmpties(injection: Resolver, resources: Resources) {
    register(SuperMessagesEmptyFragment::class.java) {
        SuperMessagesEmptyFragment(
            router = injection[AppRouter::class.java],
            appTracker = injection[EventTracker::class.java],
            createViewModelFactory = {
                EmptyGalbeZaViewModelFactory(
                    executorFactory = injection[DispatcherProvider::class.java],
                    eligibilityChecker = injection[EligibilityChecker::class.java],
                    resources = resources
                )
            }
        )
    }

    // Each build makes new service clients and one repository. The same boostApi client goes to
    // both the repository and the view model factory, and every factory this fragment's lambda
    // makes shares that repository.
    register(ZalteZaFragment::class.java) {
        val apiFactory = injection[ApiFactory::class.java]
        // remoteConfig is resolved once per fragment build, while DispatcherProvider is resolved
        // inside the lambda on each call.
        val remoteConfig = injection[RemoteConfigProvider::class.java]
        val boostApi = apiFactory.create(BoostApi::class.java)
        val incognitoApi = apiFactory.create(IncognitoService::class.java)
        val membersService = apiFactory.create(MembersService::class.java)
        val zalteZaRepository = ZalteZaRepositoryImpl(
            eligibilityChecker = injection[EligibilityChecker::class.java],
            boostsService = boostApi,
            incognitoService = incognitoApi,
            membersService = membersService
        )
        ZalteZaFragment(
            router = injection[AppRouter::class.java],
            appTracker = injection[EventTracker::class.java],
            createViewModelFactory = {
                ZalteZaViewModelFactory(
                    executorFactory = injection[DispatcherProvider::class.java],
                    repository = zalteZaRepository,
                    boostsService = boostApi,
                    resources = resources,
                    remoteConfig = remoteConfig
                )
            }
        )
    }
}
