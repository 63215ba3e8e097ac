/*
 * Creates the view models of the video room screen, choosing a builder by the requested class.
 * create compares the requested Class by exact equality, so a subclass or an unlisted type throws
 * IllegalArgumentException. Each builder passes the default dispatcher from the dispatcher
 * provider along with only the collaborators that view model takes. The like-notification view
 * model also gets the main dispatcher.
 */
package live.videoroom.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.LiveRoomService
import app.blockstore.PutBlock
import app.coroutines.DispatcherProvider
import app.likenotification.LikeNotificationViewModel
import app.live.block.LiveRoomsBlockViewModel
import hp0.VideoRoomChatTrackViewModel
import java.time.Clock
import live.room.track.VideoRoomTrackUserActionViewModel
import renledor.VideoRoom
import likeobserver.LikeNotificationObserver
import interactions.InteractionsStore
import interactions.InteractionsViewModel

class VideoRoomViewModelFactory(
    private val liveRoomsService: LiveRoomService,
    private val executorFactory: DispatcherProvider,
    private val interactionsStore: InteractionsStore,
    private val clock: Clock,
    private val likeNotificationObserver: LikeNotificationObserver,
    private val renleDor: VideoRoom,
    private val blockStore: PutBlock,
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast holds because each branch returns an instance of the exact class it
     * compared against. An unmatched class throws before the cast is reached.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass == VideoRoomTrackUserActionViewModel::class.java -> createCylaRaViewModel()
            modelClass == VideoRoomChatTrackViewModel::class.java -> createVideoRoomChatTrackViewModel()
            modelClass == InteractionsViewModel::class.java -> createInteractionViewModel()
            modelClass == LikeNotificationViewModel::class.java -> createLikeNotificationViewModel()
            modelClass == LiveRoomsBlockViewModel::class.java -> createVideoRoomBlockViewModel()
            else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
        } as T

    }

    /**
     * This is the only builder that takes two dispatchers, passed positionally as default first
     * and then main.
     */
    private fun createLikeNotificationViewModel(): LikeNotificationViewModel =
        LikeNotificationViewModel(
            executorFactory.defaultDispatcher(),
            executorFactory.mainDispatcher(),
            likeNotificationObserver,
            renleDor,
        )

    /**
     * Here blockStore is typed as PutBlock, so this view model sees only that type of the
     * ServiceBlockStore passed in by the fragment factory.
     */
    private fun createVideoRoomBlockViewModel() =
        LiveRoomsBlockViewModel(
            executorFactory.defaultDispatcher(),
            renleDor,
            blockStore
        )

    /**
     * This builder and the user-action builder below take the same two arguments, the live room
     * service and the default dispatcher.
     */
    private fun createVideoRoomChatTrackViewModel() =
        VideoRoomChatTrackViewModel(
            liveRoomsService,
            executorFactory.defaultDispatcher(),
        )

    private fun createCylaRaViewModel() =
        VideoRoomTrackUserActionViewModel(
            liveRoomsService,
            executorFactory.defaultDispatcher(),
        )

    /**
     * The clock is passed as a named argument and is the same Clock instance the fragment factory
     * gives to the fragment.
     */
    private fun createInteractionViewModel() =
        InteractionsViewModel(
            executorFactory.defaultDispatcher(),
            interactionsStore,
            clock = clock
        )
}
