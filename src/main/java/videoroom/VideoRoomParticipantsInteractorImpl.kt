/*
 * Streams participant updates from the repository to a callback. fetchParticipants collects the
 * observed flow after prepare() and passes each emission to onSuccess, suspending while the flow
 * keeps emitting. Only VideoRoomParticipantsException is routed to onError, which also ends
 * collection; any other exception propagates to the caller.
 */
package videoroom

import flows.prepare

import net.jalvivia.android.live.video.room.participants.api.core.VideoRoomParticipantsException

import videoroom.participants.VideoRoomParticipantsCallback
import videoroom.participants.VideoRoomParticipantsRepository
import videoroom.participants.VideoRoomParticipantsSource

class VideoRoomParticipantsInteractorImpl(
    private val repository: VideoRoomParticipantsRepository,
    private val presenter: VideoRoomParticipantsCallback
) : VideoRoomParticipantsSource {

    override suspend fun fetchParticipants(roomId: String) {
        try {
            repository.observeParticipants(roomId)
                .prepare()
                .collect { presenter.onSuccess(it) }
        } catch (exception: VideoRoomParticipantsException) {
            presenter.onError(exception)
        }
    }
}
