/*
 * Converts a JsonVideoRoomConfiguration into a RestrainedSuccess: toVideoRoomInfo copies id and
 * title, and hands the type and settings to toRoomType and toRoomSettings.
 */
package app.game.steps

import net.jalvivia.android.api.xl.models.liverooms.JsonVideoRoomConfiguration
import net.jalvivia.android.api.xl.models.liverooms.RoomConfiguration
import videoroom.type.RoomType

class VideoRoomMapper {

    fun toVideoRoomInfo(videoRoomConfiguration: JsonVideoRoomConfiguration) = RestrainedState.RestrainedSuccess(
        roomId = videoRoomConfiguration.providerRoomId,
        roomTitle = videoRoomConfiguration.publicRoomTitle,
        roomType = toRoomType(videoRoomConfiguration.roomType),
        configurationViewData = toRoomSettings(videoRoomConfiguration.configuration)
    )

    /**
     * A null configuration yields null settings. Questions keep their list order and get
     * zero-based indexes, so the third question has index 2.
     */
    fun toRoomSettings(roomSettings: RoomConfiguration?): ConfigurationViewData? = roomSettings?.run {
        val game = questions.mapIndexed { i, question ->
            BlindGroupQuestionStepViewData(
                index = i,
                question = question.value,
                answers = question.answers
            )
        }

        // The six steps always come in this fixed order; only Game, Chat and ChoiceAndMatch carry
        // durations from the configuration.
        ConfigurationViewData(
            steps = listOf(
                Step.Intro,
                Step.Game(game, questionDuration, answerDisplayDuration),
                Step.Chat(chatDuration, micDisplayDuration),
                Step.ChoiceAndMatch(choiceDuration, revealDuration),
                Step.Pause,
                Step.Outro
            )
        )
    }

    /**
     * Null or unrecognised values give LIVEROOM, the same as liveRoomValue.
     */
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
