package app.datearea.live

import android.content.res.Resources
import app.preferences.options.AccessReason
import app.preferences.options.DisplayTheme
import gender.Gender
import gender.StringResIdProviderImpl
import java.time.Clock
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import net.jalvivia.android.api.xl.models.JsonDateAreaAttendee
import net.jalvivia.android.api.xl.models.JsonDateAreaBlock
import net.jalvivia.android.api.xl.models.JsonDateAreaBlockAttendees
import net.jalvivia.android.api.xl.models.JsonDateAreaBlockBackground
import net.jalvivia.android.api.xl.models.JsonDateAreaEvvaNixBlock
import net.jalvivia.android.api.xl.models.JsonDateAreaLiveRoomsBlock
import net.jalvivia.android.api.xl.models.JsonDateAreaSections
import net.jalvivia.android.api.xl.models.JsonEvvaNixConfiguration
import net.jalvivia.android.date.area.live.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remoteconfig.MemoryRemoteConfig

@RunWith(RobolectricTestRunner::class)
class DateAreaLiveRoomBlockMapperTest {

    private val now = OffsetDateTime.parse("2030-03-01T20:00:00Z")
    private val clock = Clock.fixed(Instant.from(now), ZoneOffset.UTC)
    private val resources: Resources = RuntimeEnvironment.getApplication().resources
    private val mapper = DateAreaLiveRoomBlockMapper(StringResIdProviderImpl(), MemoryRemoteConfig(), resources, clock)

    private val attendees = JsonDateAreaBlockAttendees(
        count = 12, list = listOf(JsonDateAreaAttendee(url = "https://a/1", gender = "F"), JsonDateAreaAttendee(gender = "M"))
    )

    private fun room(id: String, reason: AccessReason? = null) = JsonDateAreaBlock(
        id = id, title = "Room $id", background = "https://bg/$id", logo = "https://logo/$id",
        live_badge = DisplayTheme.LIGHT, access_restrained_reason = reason, attendees = attendees
    )

    private fun sections(start: OffsetDateTime, end: OffsetDateTime) = JsonDateAreaSections(
        live_rooms = JsonDateAreaLiveRoomsBlock(
            is_active = true,
            for_you = listOf(room("free"), room("restrained", AccessReason.CRITERIA), room("nopass", AccessReason.NO_PASS)),
            `public` = listOf(room("hobby"))
        ),
        blind2date = JsonDateAreaEvvaNixBlock(
            id = "b2d", start_date = start, end_date = end,
            instance_configuration = JsonEvvaNixConfiguration(max_attendees = 6, duration = 3),
            background = JsonDateAreaBlockBackground("sq", "banner"), attendees = attendees
        )
    )

    @Test
    fun theDateAreaListsTheRoomsByAccessAndTheOpenBlindDate() {
        val content = mapper.mapSection(sections(now.minusHours(1), now.plusHours(2)), Gender.FEMALE, Gender.MALE)

        assertTrue(content.areLiveRoomsActive)
        assertEquals(
            listOf(
                LiveRoomItem.FreeRoom::class, LiveRoomItem.Restrained::class, LiveRoomItem.NoPass::class
            ),
            content.forYou.map { it::class }
        )
        assertEquals(listOf("free", "restrained", "nopass"), content.forYou.map { it.id })
        assertEquals(listOf("hobby"), content.hobbies.map { it.id })
        val block = content.forYou[0].block as DateAreaBlock.LiveRoom
        assertEquals(12, block.attendeesCount)
        assertEquals(listOf("https://a/1", null), block.attendees.map { it.url })

        val blindDate = content.evvaNix!!
        assertTrue(blindDate.isOpen)
        assertTrue(blindDate.isEvvaNixFirstItem)
        assertEquals(resources.getString(R.string.common_actionDiscover_cta), blindDate.ctaLabel)
        assertEquals(resources.getString(R.string.dateArea_title_FM), blindDate.description)
        assertEquals(now.minusHours(1), blindDate.startDate)
    }

    @Test
    fun aBlindDateOpensToTheMinutesCountdownOneHourBeforeItStarts() {
        val soon = mapper.mapSection(sections(now.plusMinutes(30), now.plusHours(3)), null, null).evvaNix!!
        assertFalse(soon.isOpen)
        assertTrue(soon.isEvvaNixFirstItem)
        assertEquals(resources.getString(R.string.touchPointDateAreaTimerLessThan1Hour_info).format(30L), soon.ctaLabel)

        val later = mapper.mapSection(sections(now.plusHours(3), now.plusHours(5)), null, null).evvaNix!!
        assertFalse(later.isOpen)
        assertFalse(later.isEvvaNixFirstItem)
        assertEquals(resources.getString(R.string.touchPointDateAreaTimerToday_info), later.ctaLabel)
    }

    @Test
    fun aBlindDateTomorrowMorningShowsItsDayNotToday() {
        val start = now.plusHours(14)
        val tomorrow = mapper.mapSection(sections(start, start.plusHours(2)), null, null).evvaNix!!
        assertEquals(
            resources.getString(R.string.touchPointDateAreaTimerWeek_info).format(mapper.getDayName(start), mapper.formatHour(start)),
            tomorrow.ctaLabel
        )
    }

    @Test
    fun theOpeningInstantsThemselvesCountAsClosed() {
        assertFalse(mapper.isNowBetween(now, now.plusHours(1)))
        assertFalse(mapper.isNowBetween(now.minusHours(1), now))
        assertTrue(mapper.isNowBetween(now.minusSeconds(1), now.plusSeconds(1)))
    }
}
