/*
 * Builds the view-model factory for the member profile screen on each invoke call. It creates the
 * video call and conversation rights clients from the ApiFactory given at construction.
 */
package app.home

import androidx.lifecycle.ViewModelProvider
import api.endpoints.ConversationRightsApi
import api.endpoints.VideoCallApi
import api.response.ApiFactory
import app.coroutines.DispatcherProvider
import interactions.InteractionsStore
import locator.ServiceLocator
import app.registry.Resolver
import live.store.LiveStore
import member.factory.ProfileFullMemberViewModelFactory
import vc1.VideoCallAccessStore
import video.call.toolbar.VideoCallAccessHolder
import java.time.Clock

class ProfileViewModelFactory(
    private val injection: Resolver,
    private val apiFactory: ApiFactory
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // LiveStore comes from the global ServiceLocator, not the injected Resolver, so it does
        // not follow that Resolver's bindings. The video call client is wrapped first in
        // VideoCallAccessStore and then in VideoCallAccessHolder.
        return ProfileFullMemberViewModelFactory(
            executorFactory = injection.get(DispatcherProvider::class.java),
            videoCallAccessModule = VideoCallAccessHolder(
                reader = VideoCallAccessStore(
                    apiFactory.create(VideoCallApi::class.java)
                ),
                liveStore = ServiceLocator.get(LiveStore::class.java)
            ),
            interactionsStore = injection.get(InteractionsStore::class.java),
            clock = injection.get(Clock::class.java),
            threadRightsService = apiFactory.create(ConversationRightsApi::class.java)
        )
    }
}
