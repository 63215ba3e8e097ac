package app.game.steps

import java.time.OffsetDateTime
import net.jalvivia.android.api.xl.models.liverooms.Question
import net.jalvivia.android.api.xl.models.liverooms.RoomConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test

/** A room's configuration becomes its game steps, from the intro to the outro. */
class VideoRoomMapperTest {

    @Test
    fun theStepsRunFromTheIntroToTheOutro() {
        val date = OffsetDateTime.parse("2030-03-01T20:00:00Z")
        val steps = VideoRoomMapper().toRoomSettings(
            RoomConfiguration(date, date, 20, 5, 30, 10, 120, 3, listOf(Question("Mountains or sea?", listOf("Mountains", "Sea"))))
        )!!.steps
        assertEquals(Step.Intro, steps.first())
        assertEquals(Step.Outro, steps.last())
    }
}
