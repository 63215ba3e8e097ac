/*
 * Builds the view-model factory for the full user profile screen. Each invoke creates four API
 * clients from the stored ApiFactory and resolves remote config and dispatchers from the Resolver.
 * It then passes them to a new GetProfileFullUserViewModelFactory.
 */
package app.home

import android.content.res.Resources
import androidx.lifecycle.ViewModelProvider
import api.endpoints.ElneTorApi
import api.endpoints.CallInterestsApi
import api.endpoints.RefListApi
import api.response.ApiFactory
import app.reflist.ReferentialItemTransformerImpl
import app.coroutines.DispatcherProvider
import app.reflist.ReferentialListHelperImpl
import app.registry.Resolver
import net.jalvivia.android.api.xl.services.MembersService
import profilefull.GetProfileFullUserViewModelFactory
import remoteconfig.RemoteConfigProvider

/**
 * Stores only the builders, and nothing is created until invoke runs.
 */
class ProfileSettingsViewModelFactory(
    private val apiFactory: ApiFactory,
    private val resources: Resources,
    private val resolver: Resolver
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // RemoteConfigProvider is resolved twice, once for the view model factory and once for the
        // referential list helper. That helper also gets a new item transformer on every call.
        return GetProfileFullUserViewModelFactory(
            membersService = apiFactory.create(MembersService::class.java),
            referentialListsService = apiFactory.create(RefListApi::class.java),
            callInterestsService = apiFactory.create(CallInterestsApi::class.java),
            audioService = apiFactory.create(ElneTorApi::class.java),
            resources = resources,
            remoteConfig = resolver.get(RemoteConfigProvider::class.java),
            referentialListHelper = ReferentialListHelperImpl(
                referentialItemTransformer = ReferentialItemTransformerImpl(),
                remoteConfig = resolver.get(RemoteConfigProvider::class.java)
            ),
            executorFactory = resolver.get(DispatcherProvider::class.java)
        )
    }
}
