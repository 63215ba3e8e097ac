package liverooms

import androidx.lifecycle.ViewModel
import api.endpoints.LiveRoomService
import kotlin.coroutines.CoroutineContext

/**
 * The live room chat's view model over the live room service; the chat pane reads nothing from it yet.
 */
class LiveRoomsViewModel(
    private val liveRoomsService: LiveRoomService,
    private val ioContext: CoroutineContext,
) : ViewModel()
