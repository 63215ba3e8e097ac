/*
 * Builds a CallViewModelFactory from services resolved through ServiceLocator. One VideoCallApi
 * instance and one default dispatcher are wired into both the access-call and end-call modules.
 */
package net.jalvivia.android.call.call

import api.endpoints.VideoCallApi
import api.response.ApiFactory
import app.coroutines.DispatcherProvider
import call.ui.factory.CallViewModelFactory
import endcall.EndCallFactory
import locator.ServiceLocator
import net.jalvivia.android.api.xl.services.MembersService
import videocall.VideoCallComponent

internal object ViewModelFactoryCreator : () -> CallViewModelFactory {
    override fun invoke(): CallViewModelFactory {
        val resolver = ServiceLocator

        // The API is created once per invoke and handed to VideoCallComponent and EndCallFactory
        // alike.
        val api = resolver.get(ApiFactory::class.java).create(VideoCallApi::class.java)
        val dispatcher = resolver.get(DispatcherProvider::class.java).defaultDispatcher()

        // Only EndCallFactory also receives a MembersService, created from the same ApiFactory.
        return CallViewModelFactory(
            accessCallModule = VideoCallComponent(
                videoCallService = api,
                coroutineContext = dispatcher
            ),
            endCallModule = EndCallFactory(
                videoCallService = api,
                membersService = resolver.get(ApiFactory::class.java)
                    .create(MembersService::class.java),
                coroutineContext = dispatcher
            )
        )
    }
}
