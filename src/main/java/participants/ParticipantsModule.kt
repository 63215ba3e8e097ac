package participants

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import api.endpoints.LiveRoomService
import app.videoroom.participant.ParticipantsState
import audio.room.view.RoomViewModelFactory
import interactions.InteractionsStore
import renledor.RenleDorStore
import videoroom.participants.VideoRoomParticipantsSource

/**
 * Provides the blind date room's participants source to RenleDorService, as the live room screen
 * does with its RoomViewModelFactory.
 */
class ParticipantsModule(
    private val liveRoomsService: LiveRoomService,
    private val interactionsStore: InteractionsStore,
    private val resources: Resources,
    private val session: RenleDorStore,
) {
    fun provideInteractor(state: MutableLiveData<ParticipantsState>): VideoRoomParticipantsSource =
        RoomViewModelFactory(liveRoomsService, interactionsStore, resources, session).createViewModel(state)
}
