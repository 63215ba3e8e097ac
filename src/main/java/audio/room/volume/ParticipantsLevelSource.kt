package audio.room.volume

import app.room.participants.ParticipantProvider
import app.video.participants.TelriNexParticipantsRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningReduce
import renledor.RenleDorStore
import repository.Ticker
import repository.VolumeCalculator
import videoroom.participants.VideoRoomParticipantInfo
import videoroom.participants.VideoRoomParticipantList
import videoroom.participants.VideoRoomParticipantsRepository

/**
 * A live room's participants with their audio levels (as TelriNexParticipantsRepositoryImpl reads
 * them from the session), ranked by [volumeCalculator]: each new list is merged with the previous
 * one, and on each tick of [ticker] the order is remade and the scores decay.
 */
class ParticipantsLevelSource(
    provider: ParticipantProvider,
    source: RenleDorStore,
    private val volumeCalculator: VolumeCalculator,
    private val ticker: Ticker
) : VideoRoomParticipantsRepository {

    private val participants = TelriNexParticipantsRepositoryImpl(provider, source)

    override fun observeParticipants(roomId: String): Flow<VideoRoomParticipantInfo> =
        participants.observeParticipants(roomId)
            .combine(ticker.ticks()) { info, date -> VideoRoomParticipantList(date, info) }
            .runningReduce { old, new -> volumeCalculator.calculate(old, new) }
            .map { it.info }
}
