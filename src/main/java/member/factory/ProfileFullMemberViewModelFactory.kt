/*
 * Creates three view-model types for a full member profile, choosing the builder in create by
 * exact class equality. Every view model gets the provider's default dispatcher, plus the store,
 * clock, rights service or video-call holder it needs. Any other requested class is rejected with
 * an IllegalArgumentException.
 */
package member.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.ConversationRightsApi
import app.api.members.JsonRightsMapper
import app.coroutines.DispatcherProvider
import interactions.InteractionsViewModel
import rights.ThreadRightsMapper
import rights.ThreadRightsViewModel
import java.time.Clock
import video.call.toolbar.VideoCallAccessHolder
import video.call.toolbar.VideoCallAccessViewModel
import interactions.InteractionsStore

internal class ProfileFullMemberViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val videoCallAccessModule: VideoCallAccessHolder,
    private val interactionsStore: InteractionsStore,
    private val clock: Clock,
    private val threadRightsService: ConversationRightsApi,
) : ViewModelProvider.Factory {

    /**
     * Matching is by exact Class equality, so a subclass of a listed view model is rejected. The
     * unchecked cast to T holds because each branch returns an instance of the class it matched.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        VideoCallAccessViewModel::class.java -> createVideoCallViewModel()
        InteractionsViewModel::class.java -> createInteractionsViewModel()
        ThreadRightsViewModel::class.java -> createThreadRightsViewModel()
        else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
    } as T

    private fun createInteractionsViewModel() = InteractionsViewModel(
        ioContext = executorFactory.defaultDispatcher(),
        store = interactionsStore,
        clock = clock,
    )

    private fun createThreadRightsViewModel() = ThreadRightsViewModel(
        executorFactory.defaultDispatcher(),
        threadRightsService = threadRightsService,
        rightsMapper = ThreadRightsMapper(JsonRightsMapper())::map,
    )

    /**
     * The interactor and liveState are read from the holder when this runs, so each view model
     * gets whatever the holder exposes at that moment.
     */
    private fun createVideoCallViewModel() = VideoCallAccessViewModel(
        executorFactory.defaultDispatcher(),
        videoCallAccessModule.interactor,
        videoCallAccessModule.liveState
    )

}
