/*
 * Builds four view model types from injected services and gives each one the provider's default
 * dispatcher. The requested class selects the builder, and any other class raises
 * IllegalArgumentException. Each call makes a fresh instance, which leaves reuse to
 * ViewModelProvider.
 */
package app.telrinex.tracking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.LiveRoomService
import app.blockstore.PutBlock
import app.coroutines.DispatcherProvider
import interactions.InteractionsStore
import interactions.InteractionsViewModel
import app.live.block.LiveRoomsBlockViewModel
import onetoone.OneToOneStepViewModel
import live.room.track.VideoRoomTrackUserActionViewModel
import java.time.Clock
import renledor.VideoRoom

class OneToOneStepViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val clock: Clock,
    private val liveRoomsService: LiveRoomService,
    private val interactionsStore: InteractionsStore,
    private val renleDor: VideoRoom,
    private val blockStore: PutBlock
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast holds because each branch returns exactly the class it matched.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Classes are compared by equality, so a subclass of a listed view model is not matched
        // and ends in the exception.
        return when (modelClass) {
            VideoRoomTrackUserActionViewModel::class.java -> createVideoRoomTrackUserActionViewModel()
            LiveRoomsBlockViewModel::class.java -> createLiveRoomsBlockViewModel()
            InteractionsViewModel::class.java -> createInteractionsViewModel()
            OneToOneStepViewModel::class.java -> createStepViewModel()
            else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
        } as T
    }

    private fun createStepViewModel() = OneToOneStepViewModel(executorFactory.defaultDispatcher())

    /**
     * Only the live rooms block view model receives the video room and the block store.
     */
    private fun createLiveRoomsBlockViewModel() = LiveRoomsBlockViewModel(
        executorFactory.defaultDispatcher(),
        renleDor,
        blockStore
    )

    private fun createVideoRoomTrackUserActionViewModel() = VideoRoomTrackUserActionViewModel(
        liveRoomsService,
        executorFactory.defaultDispatcher()
    )

    private fun createInteractionsViewModel() = InteractionsViewModel(
        executorFactory.defaultDispatcher(),
        interactionsStore,
        clock = clock
    )
}
