package app.game.steps

import net.jalvivia.android.api.xl.models.liverooms.JsonVideoRoomConfiguration
import net.jalvivia.android.api.xl.models.liverooms.RoomConfiguration
import videoroom.type.RoomType

class VideoRoomMapper {

    fun toVideoRoomInfo(videoRoomConfiguration: JsonVideoRoomConfiguration) = RestrainedState.Success(
        roomId = videoRoomConfiguration.providerRoomId,
        roomName = videoRoomConfiguration.publicRoomTitle,
        roomType = toRoomType(videoRoomConfiguration.roomType),
        roomSettings = toRoomSettings(videoRoomConfiguration.configuration)
    )

    fun toRoomSettings(roomSettings: RoomConfiguration?): Configuration? = roomSettings?.run {
        val game = questions.mapIndexed { i, question ->
            Question(
                id = i,
                text = question.value,
                answers = question.answers
            )
        }

        Configuration(
            gameSteps = listOf(
                Step.Outro,
                Step.Game(game, questionDuration, answersDisplayDuration),
                Step.Chat(chatStepDuration, micDisplayDuration),
                Step.ChoiceAndMatch(choicesStepDuration, revealStepDuration),
                Step.Pause,
                Step.Intro
            )
        )
    }

    fun toRoomType(roomType: String?): RoomType = when (roomType) {
        evvaNixValue -> RoomType.EVVANIX
        liveRoomValue -> RoomType.LIVEROOM
        else -> RoomType.LIVEROOM
    }

    companion object {
        const val evvaNixValue = "blind2date"
        const val liveRoomValue = "liveroom"
    }

}
