package app.live.step

import androidx.lifecycle.ViewModel
import api.endpoints.LiveRoomService
import kotlin.coroutines.CoroutineContext

/**
 * The chat step's view model over the live room service; the step's screen reads nothing from it yet.
 */
class StepChatViewModel(
    private val liveRoomsService: LiveRoomService,
    private val ioContext: CoroutineContext,
) : ViewModel()
